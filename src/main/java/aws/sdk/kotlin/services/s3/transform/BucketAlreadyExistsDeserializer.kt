package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.BucketAlreadyExists
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * The BucketAlreadyExists error shape has no members of its own: its code, message and request ids are
 * recorded by setS3ErrorMetadata.
 */
internal class BucketAlreadyExistsDeserializer : HttpDeserialize<BucketAlreadyExists> {
    /**
     * Reads nothing from the response. The message stays null until setS3ErrorMetadata fills
     * errorMessage.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): BucketAlreadyExists = BucketAlreadyExists()
}

package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.BucketAlreadyOwnedByYou
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * The BucketAlreadyOwnedByYou error shape has no members of its own: its code, message and request ids are
 * recorded by setS3ErrorMetadata.
 */
internal class BucketAlreadyOwnedByYouDeserializer : HttpDeserialize<BucketAlreadyOwnedByYou> {
    /**
     * Reads nothing from the response. The message stays null until setS3ErrorMetadata fills
     * errorMessage.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): BucketAlreadyOwnedByYou = BucketAlreadyOwnedByYou()
}

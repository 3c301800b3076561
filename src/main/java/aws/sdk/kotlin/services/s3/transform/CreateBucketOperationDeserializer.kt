/*
 * Maps a create-bucket HTTP response to a CreateBucketResponse. Non-success statuses go to
 * throwCreateBucketError, which returns Nothing, so the else branch runs only on success.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.CreateBucketResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateBucketOperationDeserializer: HttpDeserialize<CreateBucketResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateBucketResponse =
        if (!response.status.isSuccess()) throwCreateBucketError(context, response)
        else {
            val builder = CreateBucketResponse.Builder()
            // The Location header is copied verbatim; if it is absent, location stays null.
            builder.location = response.headers["Location"]
            builder.build()
        }
}

package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.DeleteBucketInventoryConfigurationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteBucketInventoryConfigurationOperationDeserializer : HttpDeserialize<DeleteBucketInventoryConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteBucketInventoryConfigurationResponse {
        // The error helper returns Nothing, so a failed status never reaches the builder.
        if (!response.status.isSuccess()) throwDeleteBucketInventoryConfigurationError(context, response)
        // The builder is left empty because nothing is read from a successful response.
        return DeleteBucketInventoryConfigurationResponse.Builder().apply {
        }.build()
    }
}

package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.GetBucketInventoryConfigurationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetBucketInventoryConfigurationOperationDeserializer : HttpDeserialize<GetBucketInventoryConfigurationResponse> {

    @Suppress("NAME_SHADOWING")
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetBucketInventoryConfigurationResponse {
        val isSuccess = response.status.isSuccess()
        // The error helper returns Nothing, so the builder below is only reached for success
        // statuses.
        if (!isSuccess) {
            throwGetBucketInventoryConfigurationError(context, response)
        }

        val builder = GetBucketInventoryConfigurationResponse.Builder()
        val payload = response.body.readAll()
        // With no payload, inventoryConfiguration stays unset in the built response.
        if (payload != null) {
            builder.inventoryConfiguration = deserializeInventoryConfigurationPayload(payload)
        }

        return builder.build()
    }
}

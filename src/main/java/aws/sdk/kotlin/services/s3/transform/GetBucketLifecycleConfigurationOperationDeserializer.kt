package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.GetBucketLifecycleConfigurationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetBucketLifecycleConfigurationOperationDeserializer : HttpDeserialize<GetBucketLifecycleConfigurationResponse> {

    @Suppress("NAME_SHADOWING")
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetBucketLifecycleConfigurationResponse {
        val isSuccess = response.status.isSuccess()
        // The error helper returns Nothing, so everything below runs only for success statuses.
        if (!isSuccess) {
            throwGetBucketLifecycleConfigurationError(context, response)
        }

        val builder = GetBucketLifecycleConfigurationResponse.Builder()

        val payload = response.body.readAll()
        // With no payload, the builder keeps its defaults.
        if (payload != null) {
            deserializeGetBucketLifecycleConfigurationOperationBody(builder, payload)
        }
        return builder.build()
    }
}

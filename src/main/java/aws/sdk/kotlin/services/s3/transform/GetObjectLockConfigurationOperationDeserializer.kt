package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.GetObjectLockConfigurationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class GetObjectLockConfigurationOperationDeserializer : HttpDeserialize<GetObjectLockConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetObjectLockConfigurationResponse {
        // The error function returns Nothing, so a non-success status always throws and never
        // reaches the builder.
        if (!response.status.isSuccess()) {
            throwGetObjectLockConfigurationError(context, response)
        }

        val builder = GetObjectLockConfigurationResponse.Builder()
        // An absent body leaves objectLockConfiguration unset instead of failing.
        response.body.readAll()?.let { payload ->
            builder.objectLockConfiguration = deserializeObjectLockConfigurationPayload(payload)
        }
        return builder.build()
    }
}

/*
 * Turns the HTTP response of the get-object-lock-configuration call into a
 * GetObjectLockConfigurationResponse, or throws an S3Exception. deserialize sends any non-success
 * status to throwGetObjectLockConfigurationError, and otherwise reads the whole body and parses it
 * into objectLockConfiguration. The error path reads the body once, picks the error details from
 * it and attaches them as metadata to the thrown exception.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.GetObjectLockConfigurationResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class GetObjectLockConfigurationOperationDeserializer : HttpDeserialize<GetObjectLockConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetObjectLockConfigurationResponse {
        // throwGetObjectLockConfigurationError returns Nothing, so the builder code below runs
        // only for success statuses.
        if (!response.status.isSuccess()) {
            throwGetObjectLockConfigurationError(context, response)
        }

        val builder = GetObjectLockConfigurationResponse.Builder()
        // A null body leaves objectLockConfiguration unset, and the built response is still
        // returned.
        response.body.readAll()?.let { payload ->
            builder.objectLockConfiguration = deserializeObjectLockConfigurationPayload(payload)
        }
        return builder.build()
    }
}

internal suspend fun throwGetObjectLockConfigurationError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // Both throw paths below attach this wrapped response, which carries the bytes read here, as
    // metadata.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        when {
            // An empty 404 is given the code "NotFound"; an empty body on any other status raises
            // an error that the catch below turns into an S3Exception.
            payload == null && response.status == HttpStatusCode.NotFound ->
                S3ErrorDetails("NotFound")
            payload == null -> error("unable to parse error from empty response")
            else -> parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        val parseEx = S3Exception("Failed to parse response as 'restXml' error", ex)
        // No details were parsed, so null is passed as the error details.
        parseEx.setS3ErrorMetadata(wrappedResponse, null)
        throw parseEx
    }
    // Every code falls to the else branch and gives a generic S3Exception with the parsed message
    // and details.
    when (errorDetails.code) {
        else -> {
            val ex = S3Exception(errorDetails.message)
            ex.setS3ErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
    }
}

/*
 * Turns the HTTP response of an intelligent-tiering configuration delete into either an empty
 * response object or a thrown S3Exception. deserialize only checks the status code. On failure it
 * hands control to throwDeleteBucketIntelligentTieringConfigurationError, which reads the body,
 * parses it into error details and attaches metadata before throwing.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.DeleteBucketIntelligentTieringConfigurationResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteBucketIntelligentTieringConfigurationOperationDeserializer : HttpDeserialize<DeleteBucketIntelligentTieringConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteBucketIntelligentTieringConfigurationResponse {
        // The helper returns Nothing, so a non-success status never reaches the builder below.
        if (!response.status.isSuccess()) throwDeleteBucketIntelligentTieringConfigurationError(context, response)
        // Nothing is read from a successful response.
        return DeleteBucketIntelligentTieringConfigurationResponse.Builder().build()
    }
}

internal suspend fun throwDeleteBucketIntelligentTieringConfigurationError(
    context: ExecutionContext,
    response: HttpResponse,
): Nothing {
    // The body is read once here. wrappedResponse pairs the response with those bytes, and both
    // metadata calls below receive it.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        when {
            // A 404 with no body still gets details with code "NotFound". Any other empty body
            // raises an error, which the catch below converts.
            payload == null && response.status == HttpStatusCode.NotFound -> S3ErrorDetails(code = "NotFound")
            payload == null -> error("unable to parse error from empty response")
            else -> parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // Parse failures, including the empty-body case, become an S3Exception that wraps the
        // cause and has its metadata set with null details.
        throw S3Exception("Failed to parse response as 'restXml' error", ex).also {
            setS3ErrorMetadata(it, wrappedResponse, null)
        }
    }

    // With only an else branch, every error code, "NotFound" included, maps to a plain S3Exception
    // carrying the parsed message.
    val exception = when (errorDetails.code) {
        else -> S3Exception(errorDetails.message)
    }
    setS3ErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

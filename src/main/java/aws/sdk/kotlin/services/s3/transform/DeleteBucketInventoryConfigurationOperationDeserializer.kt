/*
 * Maps the HTTP response of an inventory configuration delete to an empty response object or a
 * thrown S3Exception. A successful status yields the empty response without reading the body. Any
 * other status goes to throwDeleteBucketInventoryConfigurationError, which reads the payload,
 * parses the error and sets metadata before throwing.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.DeleteBucketInventoryConfigurationResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteBucketInventoryConfigurationOperationDeserializer : HttpDeserialize<DeleteBucketInventoryConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteBucketInventoryConfigurationResponse {
        // Because the error helper returns Nothing, this line either throws or falls through to
        // the empty build.
        if (!response.status.isSuccess()) throwDeleteBucketInventoryConfigurationError(context, response)
        return DeleteBucketInventoryConfigurationResponse.Builder().build()
    }
}

internal suspend fun throwDeleteBucketInventoryConfigurationError(
    context: ExecutionContext,
    response: HttpResponse,
): Nothing {
    // The payload is consumed here. wrappedResponse carries those bytes into the metadata calls
    // below.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        when {
            // An empty 404 becomes a "NotFound" detail rather than a parse failure. An empty body
            // with any other status hits error() and is caught below.
            payload == null && response.status == HttpStatusCode.NotFound -> S3ErrorDetails(code = "NotFound")
            payload == null -> error("unable to parse error from empty response")
            else -> parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // If parsing fails, the original exception becomes the cause, and metadata is set without
        // error details.
        throw S3Exception("Failed to parse response as 'restXml' error", ex).also {
            setS3ErrorMetadata(it, wrappedResponse, null)
        }
    }

    // No code has its own branch, so every parsed error becomes an S3Exception with the parsed
    // message.
    val exception = when (errorDetails.code) {
        else -> S3Exception(errorDetails.message)
    }
    setS3ErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

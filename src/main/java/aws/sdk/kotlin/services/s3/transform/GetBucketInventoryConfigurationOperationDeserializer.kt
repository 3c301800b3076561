/*
 * Turns the HTTP response of an inventory configuration lookup into a response object or a thrown
 * S3Exception. On a success status, the whole body is read and handed to
 * deserializeInventoryConfigurationPayload. Any other status goes to the error function, which
 * never returns. That function reads the body once and reattaches the bytes so the error metadata
 * can still use them. It then turns an XML error body, or a bodiless 404, into error details.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.GetBucketInventoryConfigurationResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetBucketInventoryConfigurationOperationDeserializer : HttpDeserialize<GetBucketInventoryConfigurationResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetBucketInventoryConfigurationResponse {
        if (!response.status.isSuccess()) {
            throwGetBucketInventoryConfigurationError(context, response)
        }

        val builder = GetBucketInventoryConfigurationResponse.Builder()
        val payload = response.body.readAll()
        // A null body leaves inventoryConfiguration unassigned on the built response.
        if (payload != null) {
            builder.inventoryConfiguration = deserializeInventoryConfigurationPayload(payload)
        }

        return builder.build()
    }
}

internal suspend fun throwGetBucketInventoryConfigurationError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val details = try {
        when (payload) {
            null -> {
                // There is no payload, but we know the error code due to the HTTP response status code
                when (response.status) {
                    HttpStatusCode.NotFound -> S3ErrorDetails("NotFound")
                    else -> throw IllegalStateException("unable to parse error from empty response")
                }
            }
            else -> parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // Any parse failure, including the empty non-404 case, is wrapped with its cause and gets
        // metadata with no details.
        val e = S3Exception("Failed to parse response as 'restXml' error", ex)
        e.setS3ErrorMetadata(wrappedResponse, null)
        throw e
    }

    // The when has only an else branch, so every error code yields a plain S3Exception carrying
    // the parsed message.
    val baseException = when (details.code) {
        else -> S3Exception(details.message)
    }

    baseException.setS3ErrorMetadata(wrappedResponse, details)
    throw baseException
}

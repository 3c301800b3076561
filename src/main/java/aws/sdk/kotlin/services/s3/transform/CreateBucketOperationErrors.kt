/*
 * Turns a failed create-bucket response into a thrown exception. It reads the whole body, parses
 * S3 error details from it, and maps two known codes to their modeled exceptions. Any other code
 * falls back to a generic S3Exception, and metadata is attached before the throw.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwCreateBucketError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll consumes the body, so actual carries the buffered payload on to the per-error
    // deserializers and the metadata setter.
    val actual = response.withPayload(payload)
    val details = try {
        when {
            // A 404 with no body has nothing to parse, so it gets a synthetic NotFound code.
            payload == null && response.status == HttpStatusCode.NotFound -> S3ErrorDetails("NotFound")
            // error() throws, and the catch below turns that into an S3Exception, as it does for
            // parser failures.
            payload == null -> error("unable to parse error from empty response")
            else -> parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // Details are null here because parsing failed.
        throw S3Exception("Failed to parse response as 'restXml' error", ex).also { setS3ErrorMetadata(it, actual, null) }
    }

    val ex = when(details.code){
        "BucketAlreadyOwnedByYou" -> BucketAlreadyOwnedByYouDeserializer().deserialize(context, actual)
        "BucketAlreadyExists" -> BucketAlreadyExistsDeserializer().deserialize(context, actual)
        else -> S3Exception(details.message)
    }
    // Metadata is applied to every mapped exception, including the modeled ones.
    setS3ErrorMetadata(ex, actual, details)
    throw ex
}

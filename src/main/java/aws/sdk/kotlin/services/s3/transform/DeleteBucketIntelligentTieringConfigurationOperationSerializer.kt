/*
 * Builds the DELETE request that removes an intelligent-tiering configuration from a bucket. The
 * bucket name becomes the whole path, and query parameters pick the subresource and the
 * configuration id.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.DeleteBucketIntelligentTieringConfigurationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class DeleteBucketIntelligentTieringConfigurationOperationSerializer : HttpSerialize<DeleteBucketIntelligentTieringConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteBucketIntelligentTieringConfigurationRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.DELETE
            url {
                // There is one segment, so the path is "/" plus the label-encoded bucket: bucket
                // "logs" gives "/logs".
                val segments = listOf(input.bucket.toString().encodeLabel())
                path = segments.joinToString(separator = "/", prefix = "/")
                parameters {
                    // This flag has an empty value and only names the subresource. The id is
                    // appended only when it is non-null, so a null id sends no id parameter.
                    append("intelligent-tiering", "")
                    input.id?.let { append("id", it) }
                }
            }
        }
    }
}

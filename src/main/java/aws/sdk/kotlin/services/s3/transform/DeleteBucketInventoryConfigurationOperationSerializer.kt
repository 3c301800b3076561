/*
 * Builds the DELETE request that removes an inventory configuration. The bucket name forms the
 * path, query parameters name the subresource and the id, and an optional header carries the
 * expected bucket owner.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.DeleteBucketInventoryConfigurationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class DeleteBucketInventoryConfigurationOperationSerializer : HttpSerialize<DeleteBucketInventoryConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteBucketInventoryConfigurationRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.DELETE
            url {
                // The bucket is label-encoded and forms the single segment, so bucket "logs"
                // yields the path "/logs".
                val segments = listOf(input.bucket.toString().encodeLabel())
                path = segments.joinToString(separator = "/", prefix = "/")
                parameters {
                    // "inventory" is sent with an empty value to select the subresource. The id
                    // parameter is added only when it is non-null.
                    append("inventory", "")
                    input.id?.let { append("id", it) }
                }
            }
            headers {
                // The header is added only when expectedBucketOwner is set. When it is null, the
                // headers block adds nothing.
                input.expectedBucketOwner?.let { append("x-amz-expected-bucket-owner", it) }
            }
        }
    }
}

/*
 * Builds the HTTP GET request for a ListObjectsV2Request. The bucket becomes the only path
 * segment, optional fields become query parameters, and the bucket-owner and request-payer values
 * become headers.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.ListObjectsV2Request
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class ListObjectsV2OperationSerializer : HttpSerialize<ListObjectsV2Request> {

    override suspend fun serialize(context: ExecutionContext, input: ListObjectsV2Request): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET

        url {
            val pathSegments = listOf(
                "${input.bucket}".encodeLabel(),
            )
            // With a bucket of "my-bucket", the single segment plus the leading "/" prefix gives
            // the path "/my-bucket".
            path = pathSegments.joinToString(separator = "/", prefix = "/")
            parameters {
                // list-type is always sent as 2, whatever the input holds.
                append("list-type", "2")
                input.continuationToken?.let { append("continuation-token", it) }
                input.delimiter?.let { append("delimiter", it) }
                input.encodingType?.let { append("encoding-type", it.value) }
                // fetchOwner false and maxKeys 0 count as unset, so max-keys=0 is never sent,
                // while maxKeys 50 gives max-keys=50.
                if (input.fetchOwner) { append("fetch-owner", input.fetchOwner.toString()) }
                if (input.maxKeys != 0) { append("max-keys", input.maxKeys.toString()) }
                input.prefix?.let { append("prefix", it) }
                input.startAfter?.let { append("start-after", it) }
            }
        }

        headers {
            input.expectedBucketOwner?.let {
                // An empty owner string adds no header, just as null does.
                if (it.isNotEmpty()) { append("x-amz-expected-bucket-owner", it) }
            }
            input.requestPayer?.let { append("x-amz-request-payer", it.value) }
        }
    }
}

/*
 * Builds the GET request that reads a bucket's object lock configuration. The path is "/" followed
 * by the label-encoded bucket, and the query carries an "object-lock" key with an empty value.
 * Header members are added by Headers.serializeHeaders, defined below.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.GetObjectLockConfigurationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class GetObjectLockConfigurationOperationSerializer : HttpSerialize<GetObjectLockConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetObjectLockConfigurationRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET

        url {
            path = buildString {
                append("/")
                // The bucket is label-encoded as a single path segment, so characters with special
                // meaning in a URL path are escaped rather than read as part of the path.
                append("${input.bucket}".encodeLabel())
            }
            parameters {
                // The key has an empty value, so the query carries "object-lock" and no data.
                append("object-lock", "")
            }
        }

        headers {
            // The expected-owner header is added only when expectedBucketOwner is set.
            serializeHeaders(input)
        }
    }
}

/**
 * The request's header members: the expected bucket owner, only when it is set.
 */
internal fun Headers.serializeHeaders(input: GetObjectLockConfigurationRequest) {
    input.expectedBucketOwner?.let { append("x-amz-expected-bucket-owner", it) }
}

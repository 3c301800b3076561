/*
 * Builds the HTTP request for creating a bucket. The method is PUT, the path is the encoded bucket
 * name, headers come from the request's optional fields, and an XML body is added only when a
 * bucket configuration is given. Content-Type is tied to whether a body was set.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.CreateBucketRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class CreateBucketOperationSerializer : HttpSerialize<CreateBucketRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateBucketRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.PUT
        url {
            val segments = listOf(
                "${input.bucket}".encodeLabel()
            )
            // Example: bucket "my-bucket" gives segments ["my-bucket"] and path "/my-bucket".
            path = segments.joinToString(separator = "/", prefix = "/")
        }
        headers {
            // Each header is appended only when its field is non-null; enum fields send their
            // value string.
            input.acl?.let { append("x-amz-acl", it.value) }
            input.grantFullControl?.let { append("x-amz-grant-full-control", it) }
            input.grantRead?.let { append("x-amz-grant-read", it) }
            input.grantReadAcp?.let { append("x-amz-grant-read-acp", it) }
            input.grantWrite?.let { append("x-amz-grant-write", it) }
            input.grantWriteAcp?.let { append("x-amz-grant-write-acp", it) }
            // The Boolean is rendered as the text "true" or "false".
            input.objectLockEnabledForBucket?.let { append("x-amz-bucket-object-lock-enabled", "$it") }
            input.objectOwnership?.let { append("x-amz-object-ownership", it.value) }
        }
        // Without a configuration the body is left unset here.
        input.createBucketConfiguration?.let { body = ByteArrayContent(serializeCreateBucketConfigurationPayloadWithXmlNameCreateBucketConfiguration(it)) }
        // The XML Content-Type is set only for a non-empty body, and setMissing leaves any
        // Content-Type already present unchanged.
        if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/xml")
    }
}

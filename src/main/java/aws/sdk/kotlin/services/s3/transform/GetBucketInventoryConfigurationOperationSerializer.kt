/*
 * Builds the GET request for one bucket inventory configuration. The encoded bucket name forms the
 * path, and the query holds an empty inventory key, a fixed x-id naming the operation and, when
 * given, the configuration id.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.GetBucketInventoryConfigurationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class GetBucketInventoryConfigurationOperationSerializer : HttpSerialize<GetBucketInventoryConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetBucketInventoryConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            path = "/${input.bucket.toString().encodeLabel()}"

            parameters {
                append("inventory", "")
                append("x-id", "GetBucketInventoryConfiguration")
                // With a null id the parameter is omitted, so the query has only the first two
                // entries.
                input.id?.let { append("id", it) }
            }
        }

        return builder
    }
}

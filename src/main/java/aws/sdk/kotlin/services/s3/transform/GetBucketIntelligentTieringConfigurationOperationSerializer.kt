/*
 * Builds the GET request that reads one intelligent-tiering configuration of a bucket. The encoded
 * bucket name is the whole path, and the query carries an empty intelligent-tiering key, a fixed
 * x-id naming the operation and, when present, the configuration id.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.GetBucketIntelligentTieringConfigurationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class GetBucketIntelligentTieringConfigurationOperationSerializer : HttpSerialize<GetBucketIntelligentTieringConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetBucketIntelligentTieringConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            path = "/${input.bucket.toString().encodeLabel()}"

            parameters {
                append("intelligent-tiering", "")
                append("x-id", "GetBucketIntelligentTieringConfiguration")
                // A null id leaves the id parameter out rather than sending it empty.
                input.id?.let { append("id", it) }
            }
        }

        return builder
    }
}

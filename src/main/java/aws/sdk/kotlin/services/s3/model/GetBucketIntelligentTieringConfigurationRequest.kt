/*
 * Holds the bucket and id naming one intelligent tiering configuration to fetch. Both are
 * nullable.
 */
package aws.sdk.kotlin.services.s3.model

data class GetBucketIntelligentTieringConfigurationRequest(
    val bucket: String? = null,
    val id: String? = null,
) {
    class Builder {
        var bucket: String? = null
        var id: String? = null

        fun build() = GetBucketIntelligentTieringConfigurationRequest(bucket, id)
    }
}

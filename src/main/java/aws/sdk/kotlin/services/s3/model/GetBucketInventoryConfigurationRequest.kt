/*
 * Holds the bucket and id naming one inventory configuration to fetch. Both default to null.
 */
package aws.sdk.kotlin.services.s3.model

data class GetBucketInventoryConfigurationRequest(
    val bucket: String? = null,
    val id: String? = null,
) {
    class Builder {
        var bucket: String? = null
        var id: String? = null

        fun build() = GetBucketInventoryConfigurationRequest(bucket, id)
    }
}

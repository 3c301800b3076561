/*
 * Holds the bucket, the expected owner and the id of an inventory configuration to delete. All
 * three start null.
 */
package aws.sdk.kotlin.services.s3.model

data class DeleteBucketInventoryConfigurationRequest(
    val bucket: String? = null,
    val expectedBucketOwner: String? = null,
    val id: String? = null,
) {
    class Builder {
        var bucket: String? = null
        var expectedBucketOwner: String? = null
        var id: String? = null

        fun build() = DeleteBucketInventoryConfigurationRequest(bucket, expectedBucketOwner, id)
    }
}

/*
 * Holds the bucket whose object lock configuration is wanted, plus an optional expected owner.
 */
package aws.sdk.kotlin.services.s3.model

data class GetObjectLockConfigurationRequest(
    val bucket: String? = null,
    val expectedBucketOwner: String? = null,
) {
    class Builder {
        var bucket: String? = null
        var expectedBucketOwner: String? = null

        fun build() = GetObjectLockConfigurationRequest(bucket, expectedBucketOwner)
    }
}

/*
 * Holds the inputs for creating a bucket as an immutable value, filled field by field through its
 * Builder.
 */
package aws.sdk.kotlin.services.s3.model

data class CreateBucketRequest(
    val acl: BucketCannedAcl? = null,
    val bucket: String? = null,
    val createBucketConfiguration: CreateBucketConfiguration? = null,
    val grantFullControl: String? = null,
    val grantRead: String? = null,
    val grantReadAcp: String? = null,
    val grantWrite: String? = null,
    val grantWriteAcp: String? = null,
    val objectLockEnabledForBucket: Boolean? = null,
    val objectOwnership: ObjectOwnership? = null,
) {
    /**
     * Every Builder field starts null, so build() on an untouched builder equals
     * CreateBucketRequest().
     */
    class Builder {
        var acl: BucketCannedAcl? = null
        var bucket: String? = null
        var createBucketConfiguration: CreateBucketConfiguration? = null
        var grantFullControl: String? = null
        var grantRead: String? = null
        var grantReadAcp: String? = null
        var grantWrite: String? = null
        var grantWriteAcp: String? = null
        var objectLockEnabledForBucket: Boolean? = null
        var objectOwnership: ObjectOwnership? = null

        /**
         * Arguments go by position in constructor order. Five of them are Strings, so a misplaced
         * grant would still compile and land in the wrong property.
         */
        fun build() = CreateBucketRequest(acl, bucket, createBucketConfiguration, grantFullControl, grantRead, grantReadAcp, grantWrite, grantWriteAcp, objectLockEnabledForBucket, objectOwnership)
    }
}

/*
 * Holds an optional location constraint, built either directly or through the mutable Builder.
 */
package aws.sdk.kotlin.services.s3.model

data class CreateBucketConfiguration(
    val locationConstraint: BucketLocationConstraint? = null,
) {
    class Builder {
        var locationConstraint: BucketLocationConstraint? = null

        fun build() = CreateBucketConfiguration(locationConstraint)
    }
}

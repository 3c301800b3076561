/*
 * Wraps the list of lifecycle rules. A null list and an empty list stay distinct.
 */
package aws.sdk.kotlin.services.s3.model

data class GetBucketLifecycleConfigurationResponse(
    val rules: List<LifecycleRule>? = null,
) {
    class Builder {
        var rules: List<LifecycleRule>? = null

        fun build() = GetBucketLifecycleConfigurationResponse(rules)
    }
}

/*
 * Wraps an optional default retention; deserializeObjectLockRuleDocument fills it.
 */
package aws.sdk.kotlin.services.s3.model

data class ObjectLockRule(
    val defaultRetention: DefaultRetention? = null,
) {
    class Builder {
        var defaultRetention: DefaultRetention? = null

        fun build() = ObjectLockRule(defaultRetention)
    }
}

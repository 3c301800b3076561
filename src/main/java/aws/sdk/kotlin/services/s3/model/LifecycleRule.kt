/*
 * Holds one lifecycle rule. deserializeLifecycleRuleDocument fills its id, prefix and status from
 * XML.
 */
package aws.sdk.kotlin.services.s3.model

data class LifecycleRule(
    val id: String? = null,
    val prefix: String? = null,
    val status: ExpirationStatus? = null,
) {
    class Builder {
        var id: String? = null
        var prefix: String? = null
        var status: ExpirationStatus? = null

        fun build() = LifecycleRule(id, prefix, status)
    }
}

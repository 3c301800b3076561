/*
 * Holds object lock state and its rule. deserializeObjectLockConfigurationPayload fills both from
 * XML.
 */
package aws.sdk.kotlin.services.s3.model

data class ObjectLockConfiguration(
    val objectLockEnabled: ObjectLockEnabled? = null,
    val rule: ObjectLockRule? = null,
) {
    class Builder {
        var objectLockEnabled: ObjectLockEnabled? = null
        var rule: ObjectLockRule? = null

        fun build() = ObjectLockConfiguration(objectLockEnabled, rule)
    }
}

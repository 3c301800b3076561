/*
 * Wraps the object lock configuration of a response. It stays null if the builder never received
 * one.
 */
package aws.sdk.kotlin.services.s3.model

data class GetObjectLockConfigurationResponse(
    val objectLockConfiguration: ObjectLockConfiguration? = null,
) {
    class Builder {
        var objectLockConfiguration: ObjectLockConfiguration? = null

        fun build() = GetObjectLockConfigurationResponse(objectLockConfiguration)
    }
}

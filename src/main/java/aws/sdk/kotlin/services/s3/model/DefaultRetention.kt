/*
 * Holds a default retention. Days and years default to 0, not null, so an unset count reads as 0.
 */
package aws.sdk.kotlin.services.s3.model

data class DefaultRetention(
    val days: Int = 0,
    val mode: ObjectLockRetentionMode? = null,
    val years: Int = 0,
) {
    class Builder {
        var days: Int = 0
        var mode: ObjectLockRetentionMode? = null
        var years: Int = 0

        fun build() = DefaultRetention(days, mode, years)
    }
}

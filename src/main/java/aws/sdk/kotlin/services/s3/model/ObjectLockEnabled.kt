package aws.sdk.kotlin.services.s3.model

/** [value] is the string the S3 API sends. */
enum class ObjectLockEnabled(val value: String) {
    Enabled("Enabled");

    companion object {
        /**
         * Only "Enabled" parses. Any other string, including "Disabled", throws.
         */
        fun fromValue(str: String): ObjectLockEnabled = entries.first { it.value == str }
    }
}

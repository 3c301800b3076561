package aws.sdk.kotlin.services.s3.model

/** [value] is the string the S3 API sends. */
enum class ObjectLockRetentionMode(val value: String) {
    Compliance("COMPLIANCE"),
    Governance("GOVERNANCE");

    companion object {
        /**
         * Wire strings are upper case, so "compliance" would throw NoSuchElementException.
         */
        fun fromValue(str: String): ObjectLockRetentionMode = entries.first { it.value == str }
    }
}

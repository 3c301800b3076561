package aws.sdk.kotlin.services.s3.model

/** [value] is the string the S3 API sends. */
enum class ReplicationRuleStatus(val value: String) {
    Disabled("Disabled"),
    Enabled("Enabled");

    companion object {
        /**
         * Lookup is case-sensitive. Any value other than Disabled or Enabled throws
         * NoSuchElementException.
         */
        fun fromValue(str: String): ReplicationRuleStatus = entries.first { it.value == str }
    }
}

package aws.sdk.kotlin.services.s3.model

/** [value] is the string the S3 API sends. */
enum class InventoryFormat(val value: String) {
    Csv("CSV"),
    Orc("ORC"),
    Parquet("Parquet");

    companion object {
        /**
         * Matching is case-sensitive, and Parquet's wire string is mixed case. No match throws
         * NoSuchElementException.
         */
        fun fromValue(str: String): InventoryFormat = entries.first { it.value == str }
    }
}

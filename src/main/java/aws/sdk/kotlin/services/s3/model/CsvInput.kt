/*
 * Holds CSV input settings, set through the Builder and frozen by build().
 */
package aws.sdk.kotlin.services.s3.model

data class CsvInput(
    val allowQuotedRecordDelimiter: Boolean = false,
    val comments: String? = null,
    val fieldDelimiter: String? = null,
    val fileHeaderInfo: FileHeaderInfo? = null,
    val quoteCharacter: String? = null,
    val quoteEscapeCharacter: String? = null,
    val recordDelimiter: String? = null,
) {
    class Builder {
        /**
         * This is the only non-nullable field. It defaults to false, so after build() an unset
         * flag cannot be told apart from an explicit false.
         */
        var allowQuotedRecordDelimiter: Boolean = false
        var comments: String? = null
        var fieldDelimiter: String? = null
        var fileHeaderInfo: FileHeaderInfo? = null
        var quoteCharacter: String? = null
        var quoteEscapeCharacter: String? = null
        var recordDelimiter: String? = null

        /**
         * Arguments are positional, and six are nullable Strings or enums, so keep the order in
         * step with the constructor.
         */
        fun build() = CsvInput(allowQuotedRecordDelimiter, comments, fieldDelimiter, fileHeaderInfo, quoteCharacter, quoteEscapeCharacter, recordDelimiter)
    }
}

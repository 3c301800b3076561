/*
 * Holds CSV output settings, set through the Builder and frozen by build().
 */
package aws.sdk.kotlin.services.s3.model

data class CsvOutput(
    val fieldDelimiter: String? = null,
    val quoteCharacter: String? = null,
    val quoteEscapeCharacter: String? = null,
    val quoteFields: QuoteFields? = null,
    val recordDelimiter: String? = null,
) {
    class Builder {
        var fieldDelimiter: String? = null
        var quoteCharacter: String? = null
        var quoteEscapeCharacter: String? = null
        var quoteFields: QuoteFields? = null
        var recordDelimiter: String? = null

        /**
         * Arguments are positional; the four String fields would accept one another's values
         * silently if reordered.
         */
        fun build() = CsvOutput(fieldDelimiter, quoteCharacter, quoteEscapeCharacter, quoteFields, recordDelimiter)
    }
}

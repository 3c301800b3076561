package aws.sdk.kotlin.services.s3.model

/** [value] is the string the S3 API sends. */
enum class QuoteFields(val value: String) {
    Always("ALWAYS"),
    /**
     * Asneeded sends "ASNEEDED", so the Kotlin name differs in case from the wire string.
     */
    Asneeded("ASNEEDED"),
}

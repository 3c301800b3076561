package aws.sdk.kotlin.services.s3.model

/** [value] is the string the S3 API sends. */
enum class FileHeaderInfo(val value: String) {
    /**
     * Kotlin names differ from the wire strings. For example, None sends "NONE".
     */
    Ignore("IGNORE"),
    None("NONE"),
    Use("USE"),
}

package aws.sdk.kotlin.services.s3.model

/** [value] is the string the S3 API sends. */
enum class EncodingType(val value: String) {
    /**
     * This is the only entry, and no fromValue exists to parse it back.
     */
    Url("url"),
}

package aws.sdk.kotlin.services.s3.model

/** [value] is the string the S3 API sends. */
enum class BucketCannedAcl(val value: String) {
    /**
     * This enum has no fromValue, so a wire string cannot be mapped back here.
     */
    AuthenticatedRead("authenticated-read"),
    Private("private"),
    PublicRead("public-read"),
    PublicReadWrite("public-read-write"),
}

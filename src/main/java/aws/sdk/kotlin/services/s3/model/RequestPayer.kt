package aws.sdk.kotlin.services.s3.model

/** [value] is the string the S3 API sends. */
enum class RequestPayer(val value: String) {
    /**
     * The wire string is lower case, unlike the Kotlin name Requester.
     */
    Requester("requester"),
}

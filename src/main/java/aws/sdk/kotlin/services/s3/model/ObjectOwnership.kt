package aws.sdk.kotlin.services.s3.model

/** [value] is the string the S3 API sends. */
enum class ObjectOwnership(val value: String) {
    /**
     * Names equal the wire strings here, and no fromValue exists for parsing.
     */
    BucketOwnerEnforced("BucketOwnerEnforced"),
    BucketOwnerPreferred("BucketOwnerPreferred"),
    ObjectWriter("ObjectWriter"),
}

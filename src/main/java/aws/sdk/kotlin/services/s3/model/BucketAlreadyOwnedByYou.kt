package aws.sdk.kotlin.services.s3.model

/** The bucket already exists and the caller owns it. */
class BucketAlreadyOwnedByYou : S3Exception(null)

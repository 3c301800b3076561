package aws.sdk.kotlin.services.s3.model

/** The bucket name is taken by another account. */
class BucketAlreadyExists : S3Exception(null)

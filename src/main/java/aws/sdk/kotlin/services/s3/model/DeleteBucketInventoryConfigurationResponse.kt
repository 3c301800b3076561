package aws.sdk.kotlin.services.s3.model

/**
 * Holds no data. Being a plain class, two instances compare equal only by identity.
 */
class DeleteBucketInventoryConfigurationResponse {
    class Builder {
        fun build() = DeleteBucketInventoryConfigurationResponse()
    }
}

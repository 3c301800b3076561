package aws.sdk.kotlin.services.s3.model

/**
 * Holds no data. Being a plain class, two instances are equal only if identical.
 */
class DeleteBucketIntelligentTieringConfigurationResponse {
    class Builder {
        fun build() = DeleteBucketIntelligentTieringConfigurationResponse()
    }
}

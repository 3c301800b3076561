/*
 * Holds the location returned for a created bucket, or null if none was set.
 */
package aws.sdk.kotlin.services.s3.model

data class CreateBucketResponse(
    val location: String? = null,
) {
    class Builder {
        var location: String? = null

        fun build() = CreateBucketResponse(location)
    }
}

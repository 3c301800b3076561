/*
 * Holds the inputs for listing objects. Most fields are nullable, but fetchOwner and maxKeys
 * default to false and 0.
 */
package aws.sdk.kotlin.services.s3.model

data class ListObjectsV2Request(
    val bucket: String? = null,
    val continuationToken: String? = null,
    val delimiter: String? = null,
    val encodingType: EncodingType? = null,
    val expectedBucketOwner: String? = null,
    val fetchOwner: Boolean = false,
    val maxKeys: Int = 0,
    val prefix: String? = null,
    val requestPayer: RequestPayer? = null,
    val startAfter: String? = null,
) {
    class Builder {
        var bucket: String? = null
        var continuationToken: String? = null
        var delimiter: String? = null
        var encodingType: EncodingType? = null
        var expectedBucketOwner: String? = null
        var fetchOwner: Boolean = false
        /**
         * The Builder starts at 0 like the constructor, so a caller that skips this setting builds
         * a request with maxKeys = 0, not null.
         */
        var maxKeys: Int = 0
        var prefix: String? = null
        var requestPayer: RequestPayer? = null
        var startAfter: String? = null

        /**
         * All ten arguments are positional, and six are Strings, so each new field must keep
         * constructor order.
         */
        fun build() = ListObjectsV2Request(bucket, continuationToken, delimiter, encodingType, expectedBucketOwner, fetchOwner, maxKeys, prefix, requestPayer, startAfter)
    }
}

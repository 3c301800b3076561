/*
 * Holds one key and value pair; either side may be null.
 */
package aws.sdk.kotlin.services.s3.model

data class Tag(
    val key: String? = null,
    val value: String? = null,
) {
    class Builder {
        var key: String? = null
        var value: String? = null

        fun build() = Tag(key, value)
    }
}

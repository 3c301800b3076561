/*
 * Holds the bucket destination of an inventory. It nests an InventoryEncryption and an
 * InventoryFormat, and every field starts null.
 */
package aws.sdk.kotlin.services.s3.model

data class InventoryS3BucketDestination(
    val accountId: String? = null,
    val bucket: String? = null,
    val encryption: InventoryEncryption? = null,
    val format: InventoryFormat? = null,
    val prefix: String? = null,
) {
    class Builder {
        var accountId: String? = null
        var bucket: String? = null
        var encryption: InventoryEncryption? = null
        var format: InventoryFormat? = null
        var prefix: String? = null

        /**
         * Arguments are positional: accountId, bucket and prefix are all Strings, so reordering
         * them would compile but misplace values.
         */
        fun build() = InventoryS3BucketDestination(accountId, bucket, encryption, format, prefix)
    }
}

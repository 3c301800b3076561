/*
 * Holds an optional key id; it is one member of InventoryEncryption.
 */
package aws.sdk.kotlin.services.s3.model

data class Ssekms(
    val keyId: String? = null,
) {
    class Builder {
        var keyId: String? = null

        fun build() = Ssekms(keyId)
    }
}

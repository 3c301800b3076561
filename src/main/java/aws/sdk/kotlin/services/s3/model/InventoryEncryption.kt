/*
 * Holds the inventory encryption choice. Either, both or neither of its two members may be set.
 */
package aws.sdk.kotlin.services.s3.model

data class InventoryEncryption(
    val ssekms: Ssekms? = null,
    val sses3: Sses3? = null,
) {
    class Builder {
        var ssekms: Ssekms? = null
        var sses3: Sses3? = null

        fun build() = InventoryEncryption(ssekms, sses3)
    }
}

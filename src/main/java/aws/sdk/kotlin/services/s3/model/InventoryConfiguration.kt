/*
 * Holds an inventory configuration. deserializeInventoryConfigurationPayload fills it from XML,
 * and any element missing there stays null.
 */
package aws.sdk.kotlin.services.s3.model

data class InventoryConfiguration(
    val destination: InventoryDestination? = null,
    val filter: InventoryFilter? = null,
    val id: String? = null,
) {
    class Builder {
        var destination: InventoryDestination? = null
        var filter: InventoryFilter? = null
        var id: String? = null

        fun build() = InventoryConfiguration(destination, filter, id)
    }
}

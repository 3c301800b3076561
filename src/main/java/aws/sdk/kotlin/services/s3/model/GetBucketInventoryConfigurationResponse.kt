/*
 * Wraps the inventory configuration read from a response; it is null when nothing was set on the
 * builder.
 */
package aws.sdk.kotlin.services.s3.model

data class GetBucketInventoryConfigurationResponse(
    val inventoryConfiguration: InventoryConfiguration? = null,
) {
    class Builder {
        var inventoryConfiguration: InventoryConfiguration? = null

        fun build() = GetBucketInventoryConfigurationResponse(inventoryConfiguration)
    }
}

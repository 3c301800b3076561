/*
 * Holds an optional key prefix for an inventory filter.
 */
package aws.sdk.kotlin.services.s3.model

data class InventoryFilter(
    val prefix: String? = null,
) {
    class Builder {
        var prefix: String? = null

        fun build() = InventoryFilter(prefix)
    }
}

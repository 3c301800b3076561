/*
 * Holds where inventory output goes. deserializeInventoryDestinationDocument fills its single
 * field.
 */
package aws.sdk.kotlin.services.s3.model

data class InventoryDestination(
    val s3BucketDestination: InventoryS3BucketDestination? = null,
) {
    class Builder {
        var s3BucketDestination: InventoryS3BucketDestination? = null

        fun build() = InventoryDestination(s3BucketDestination)
    }
}

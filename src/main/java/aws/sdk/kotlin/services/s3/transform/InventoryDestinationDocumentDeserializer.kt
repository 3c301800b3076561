/*
 * Reads an inventory Destination element into an InventoryDestination as part of a larger XML
 * read. Its one known child, S3BucketDestination, goes to another reader over the same
 * deserializer. Every other child is skipped, and the loop ends when no further field is found.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.InventoryDestination
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Takes a Deserializer rather than bytes because deserializeInventoryConfigurationPayload calls it
 * mid-read, positioned at a Destination element.
 */
internal fun deserializeInventoryDestinationDocument(deserializer: Deserializer): InventoryDestination {
    val builder = InventoryDestination.Builder()
    // The descriptor matches the S3BucketDestination element by its exact name; a child with any
    // other name falls through to skipValue.
    val S3BUCKETDESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("S3BucketDestination"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("InventoryDestination"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(S3BUCKETDESTINATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The same deserializer is handed down, so the nested read continues from this
                // position and returns here afterwards.
                S3BUCKETDESTINATION_DESCRIPTOR.index -> builder.s3BucketDestination = deserializeInventoryS3BucketDestinationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // A Destination element with no recognised child yields
    // InventoryDestination(s3BucketDestination = null).
    return builder.build()
}

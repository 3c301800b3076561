/*
 * Reads an inventory configuration from raw XML bytes. The bytes are wrapped in a fresh
 * XmlDeserializer, descriptors name the expected elements, and a loop sends each match either to a
 * string read or to a nested reader. The nested readers for Destination and Filter receive this
 * same deserializer, so they resume at its current position. Values collect in a Builder, so
 * elements that never appear stay null.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.InventoryConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Reads the InventoryConfiguration body of a GetBucketInventoryConfiguration response. Elements
 * other than Id, Filter and Destination are skipped.
 */
internal fun deserializeInventoryConfigurationPayload(payload: ByteArray): InventoryConfiguration {
    val deserializer = XmlDeserializer(payload)
    // The builder is assigned as elements arrive. If an element repeats, the later value
    // overwrites the earlier one.
    val builder = InventoryConfiguration.Builder()
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Destination"))
    val FILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Filter"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Id"))
    // Each field() call registers a descriptor with this object. findNextFieldIndex then reports a
    // matching element by that descriptor's index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("InventoryConfiguration"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(DESTINATION_DESCRIPTOR)
        field(FILTER_DESCRIPTOR)
        field(ID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the struct has no more fields, which ends the loop.
        // skipValue consumes unlisted elements so reading stays in step.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The shared deserializer is passed on, so the nested reader consumes the
                // Destination element and control returns here for the next sibling.
                DESTINATION_DESCRIPTOR.index -> builder.destination = deserializeInventoryDestinationDocument(deserializer)
                FILTER_DESCRIPTOR.index -> builder.filter = deserializeInventoryFilterDocument(deserializer)
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Example: a body holding only an Id of report builds InventoryConfiguration(destination =
    // null, filter = null, id = "report").
    return builder.build()
}

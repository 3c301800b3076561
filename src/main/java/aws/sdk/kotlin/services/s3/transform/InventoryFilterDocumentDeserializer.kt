/*
 * Reads an InventoryFilter from an XML struct by matching each child element against the Prefix
 * descriptor. Matched values fill a builder, and the result is built once the struct has no more
 * children.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.InventoryFilter
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeInventoryFilterDocument(deserializer: Deserializer): InventoryFilter {
    val builder = InventoryFilter.Builder()
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Prefix"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("InventoryFilter"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(PREFIX_DESCRIPTOR)
    }
    // findNextFieldIndex yields the matched descriptor's index, or null when the children run out.
    // Any other index is passed over with skipValue, so unexpected elements don't stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // A repeated Prefix element overwrites the earlier value, so the last one read
                // wins.
                PREFIX_DESCRIPTOR.index -> builder.prefix = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    // If no Prefix element appeared, the builder's prefix is left untouched before building.
    return builder.build()
}

/*
 * Turns an XML InventoryEncryption element into an InventoryEncryption model. It sets up
 * descriptors for the two child structs, SSE-KMS and SSE-S3, then walks the fields the
 * deserializer reports. Each known child goes to its own document deserializer, and anything else
 * is skipped before the builder is built.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.InventoryEncryption
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeInventoryEncryptionDocument(deserializer: Deserializer): InventoryEncryption {
    val builder = InventoryEncryption.Builder()
    val ssekmsDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("SSE-KMS"))
    val sses3Descriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("SSE-S3"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("InventoryEncryption"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(ssekmsDescriptor)
        field(sses3Descriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // A null index means no fields remain and ends the loop. Unrecognised elements are
            // skipped, so they do not stop parsing.
            when (findNextFieldIndex()) {
                ssekmsDescriptor.index -> builder.ssekms = deserializeSsekmsDocument(deserializer)
                sses3Descriptor.index -> builder.sses3 = deserializeSses3Document(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // If neither child element appeared, both properties keep whatever the builder starts with.
    return builder.build()
}

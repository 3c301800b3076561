/*
 * Writes an InventoryEncryption value as an XML struct element. It builds descriptors for the two
 * nested encryption elements and registers them on an object descriptor that carries the element
 * name and namespace. Each non-null property is then emitted between beginStruct and endStruct.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.InventoryEncryption
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun serializeInventoryEncryptionDocument(serializer: Serializer, input: InventoryEncryption) {
    val SSEKMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("SSE-KMS"))
    val SSES3_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("SSE-S3"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("InventoryEncryption"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(SSEKMS_DESCRIPTOR)
        field(SSES3_DESCRIPTOR)
    }
    // beginStruct must come before any field and endStruct after the last one, so that the nested
    // elements end up inside the InventoryEncryption element.
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // A null property writes nothing. If both properties are set, both elements are
            // written in this order, and each is handed to its own document serializer function.
            input.ssekms?.let { field(SSEKMS_DESCRIPTOR, it, ::serializeSsekmsDocument) }
            input.sses3?.let { field(SSES3_DESCRIPTOR, it, ::serializeSses3Document) }
        }
        .endStruct()
}

/*
 * Writes an Ssekms as a namespaced SSE-KMS element with a KeyId child, using the same element and
 * field names that deserializeSsekmsDocument matches, so a written key reads back.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.Ssekms
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun serializeSsekmsDocument(serializer: Serializer, input: Ssekms) {
    val KEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("KeyId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("SSE-KMS"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(KEYID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null keyId gives an SSE-KMS element with no children.
        input.keyId?.let { field(KEYID_DESCRIPTOR, it) }
    }
}

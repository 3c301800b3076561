/*
 * Reads an SSE-KMS element into an Ssekms, taking the KeyId child as a string and passing over any
 * other child, so unknown elements do not stop the read.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.Ssekms
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeSsekmsDocument(deserializer: Deserializer): Ssekms {
    val builder = Ssekms.Builder()
    val KEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("KeyId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("SSE-KMS"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(KEYID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // A repeated KeyId overwrites the earlier one, so the last wins; with no KeyId the
                // builder's key is never assigned.
                KEYID_DESCRIPTOR.index -> builder.keyId = deserializeString()
                // Null marks the end of the element and is the only way out of the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

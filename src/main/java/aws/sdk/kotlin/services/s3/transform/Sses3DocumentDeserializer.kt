/*
 * Reads an SSE-S3 element into a fresh Sses3, looping until the reader reports the struct's end so
 * the whole element is consumed.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.Sses3
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * SSE-S3 has no members: anything inside the element is skipped.
 */
internal fun deserializeSses3Document(deserializer: Deserializer): Sses3 {
    val builder = Sses3.Builder()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("SSE-S3"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Every child, known or not, goes through skipValue until null marks the end, so the
        // result never depends on the element's content.
        loop@while(true) {
            when (findNextFieldIndex()) {
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}

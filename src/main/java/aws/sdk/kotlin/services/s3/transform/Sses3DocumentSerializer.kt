/*
 * Writes an Sses3 as a namespaced SSE-S3 element; the input is never read, since there is nothing
 * in it to write.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.Sses3
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * SSE-S3 has no members, so it is written as an empty element.
 */
internal fun serializeSses3Document(serializer: Serializer, input: Sses3) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("SSE-S3"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
    }
    // The empty block still opens and closes the struct, which the tests expect to come out as
    // <SSE-S3/>.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
    }
}

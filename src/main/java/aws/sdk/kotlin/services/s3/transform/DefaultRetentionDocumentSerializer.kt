/*
 * Writes a DefaultRetention model as a DefaultRetention XML element in the S3 namespace, the
 * reverse of the matching deserializer, emitting only the children whose values are set.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.DefaultRetention
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun serializeDefaultRetentionDocument(serializer: Serializer, input: DefaultRetention) {
    val DAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Days"))
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Mode"))
    val YEARS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Years"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build  {
        trait(XmlSerialName("DefaultRetention"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(DAYS_DESCRIPTOR)
        field(MODE_DESCRIPTOR)
        field(YEARS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Zero is treated as unset for days and years and is not written. For example, days = 30,
        // years = 0 and a null mode produce a DefaultRetention element with just a Days child of
        // 30.
        if (input.days != 0)
            field(DAYS_DESCRIPTOR, input.days)
        input.mode?.let { field(MODE_DESCRIPTOR, it.value) }
        if (input.years != 0)
            field(YEARS_DESCRIPTOR, input.years)
    }
}

/*
 * Reads a DefaultRetention XML element into a DefaultRetention model object. The descriptors
 * declare the Days, Mode and Years children, and deserializeStruct walks the element's children.
 * Each recognised child is stored on a builder, which is built once the struct is exhausted;
 * children that never appear leave the builder's defaults in place.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.DefaultRetention
import aws.sdk.kotlin.services.s3.model.ObjectLockRetentionMode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeDefaultRetentionDocument(deserializer: Deserializer): DefaultRetention {
    val builder = DefaultRetention.Builder()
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Matching is by each descriptor's index, so a Days child lands in builder.days. Null
            // means there are no more children and ends the loop, while any unrecognised element
            // is skipped so extra content does not stop the read.
            when(findNextFieldIndex()) {
                DAYS_DESCRIPTOR.index -> builder.days = deserializeInt()
                MODE_DESCRIPTOR.index -> builder.mode = ObjectLockRetentionMode.fromValue(deserializeString())
                YEARS_DESCRIPTOR.index -> builder.years = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

/*
 * Builds the XML body for a create-bucket request and returns it as bytes. The body is a
 * CreateBucketConfiguration root element in the S3 document namespace, with an optional
 * LocationConstraint string child.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.CreateBucketConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.serde.xml.XmlSerializer

internal fun serializeCreateBucketConfigurationPayloadWithXmlNameCreateBucketConfiguration(input: CreateBucketConfiguration): ByteArray {

    val serializer = XmlSerializer()

    // The same descriptor is registered on the object and used for the field write, so the child
    // element is named and typed the same way in both places.
    val locationConstraintDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LocationConstraint"))
    val payloadDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("CreateBucketConfiguration"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(locationConstraintDescriptor)
    }
    val struct = serializer.beginStruct(payloadDescriptor)
    // When locationConstraint is null, no child is written and the output is an empty root
    // element; otherwise its enum value string becomes the element text.
    input.locationConstraint?.let { struct.field(locationConstraintDescriptor, it.value) }
    struct.endStruct()

    // Bytes are read only after endStruct has closed the root element.
    return serializer.toByteArray()
}

/*
 * Reads an InventoryS3BucketDestination from an XML struct. Five field descriptors are registered
 * on an object descriptor. A loop then asks for each next child's index and routes it to the
 * matching builder property until the struct ends. String fields are read directly, Format is
 * mapped to an enum, and Encryption is passed to the nested encryption document deserializer.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.InventoryFormat
import aws.sdk.kotlin.services.s3.model.InventoryS3BucketDestination
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeInventoryS3BucketDestinationDocument(deserializer: Deserializer): InventoryS3BucketDestination {
    val builder = InventoryS3BucketDestination.Builder()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AccountId"))
    val BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Bucket"))
    val ENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Encryption"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Format"))
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Prefix"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("InventoryS3BucketDestination"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(ACCOUNTID_DESCRIPTOR)
        field(BUCKET_DESCRIPTOR)
        field(ENCRYPTION_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(PREFIX_DESCRIPTOR)
    }
    // Children are accepted in any order. Each match assigns its builder property, so a repeated
    // element replaces the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ACCOUNTID_DESCRIPTOR.index -> builder.accountId = deserializeString()
                BUCKET_DESCRIPTOR.index -> builder.bucket = deserializeString()
                // The outer deserializer is passed in, so the nested reader continues from the
                // current position inside this struct, and the loop picks up with the next sibling
                // afterwards.
                ENCRYPTION_DESCRIPTOR.index -> builder.encryption = deserializeInventoryEncryptionDocument(deserializer)
                // The raw Format text goes through InventoryFormat.fromValue, so how an
                // unrecognised string is represented is decided there, not in this loop.
                FORMAT_DESCRIPTOR.index -> builder.format = InventoryFormat.fromValue(deserializeString())
                PREFIX_DESCRIPTOR.index -> builder.prefix = deserializeString()
                // null marks the end of this struct's children. Any other unmatched index falls
                // through to skipValue, so unknown elements are discarded rather than failing the
                // read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    // Elements that never appeared leave their builder properties untouched before build is
    // called.
    return builder.build()
}

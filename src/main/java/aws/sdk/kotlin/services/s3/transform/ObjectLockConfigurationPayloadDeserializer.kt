/*
 * Reads object lock settings from raw XML bytes into an ObjectLockConfiguration. ObjectLockEnabled
 * is mapped through ObjectLockEnabled.fromValue. The Rule element goes to
 * deserializeObjectLockRuleDocument over the same deserializer, and all other elements are
 * skipped. Values collect in a Builder, so an absent element leaves its field null.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.ObjectLockConfiguration
import aws.sdk.kotlin.services.s3.model.ObjectLockEnabled
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Reads the ObjectLockConfiguration body of a GetObjectLockConfiguration response.
 */
internal fun deserializeObjectLockConfigurationPayload(payload: ByteArray): ObjectLockConfiguration {
    // A fresh deserializer is created for each call, and its position is shared with the nested
    // rule reader.
    val deserializer = XmlDeserializer(payload)
    val builder = ObjectLockConfiguration.Builder()
    val OBJECTLOCKENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ObjectLockEnabled"))
    val RULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Rule"))
    // Registration order sets the descriptor indexes that the when below compares against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ObjectLockConfiguration"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(OBJECTLOCKENABLED_DESCRIPTOR)
        field(RULE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // ObjectLockEnabled has just one entry, so any text other than the exact string
                // Enabled makes fromValue throw NoSuchElementException.
                OBJECTLOCKENABLED_DESCRIPTOR.index -> builder.objectLockEnabled = ObjectLockEnabled.fromValue(deserializeString())
                // The nested reader consumes the whole Rule element before this loop asks for the
                // next sibling.
                RULE_DESCRIPTOR.index -> builder.rule = deserializeObjectLockRuleDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Example: a body with ObjectLockEnabled set to Enabled and no Rule builds
    // ObjectLockConfiguration(objectLockEnabled = Enabled, rule = null).
    return builder.build()
}

/*
 * Reads one lifecycle rule element into a LifecycleRule. The rule's ID, Prefix and Status children
 * are matched by name, and any other child is skipped. Status text is mapped to ExpirationStatus,
 * whose lookup throws on anything outside its listed values. Fields whose elements are absent stay
 * null in the built rule.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.ExpirationStatus
import aws.sdk.kotlin.services.s3.model.LifecycleRule
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Works on a deserializer already positioned at a rule, so it can be called once per rule while a
 * caller walks a list.
 */
internal fun deserializeLifecycleRuleDocument(deserializer: Deserializer): LifecycleRule {
    val builder = LifecycleRule.Builder()
    // The name is ID in capitals, so a child named Id does not match and is skipped.
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ID"))
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Prefix"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("LifecycleRule"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(ID_DESCRIPTOR)
        field(PREFIX_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    // The loop runs until findNextFieldIndex returns null at the end of the rule's children.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                PREFIX_DESCRIPTOR.index -> builder.prefix = deserializeString()
                // fromValue compares exact strings: Enabled maps to ExpirationStatus.Enabled, but
                // enabled in lowercase has no match, and first throws NoSuchElementException.
                STATUS_DESCRIPTOR.index -> builder.status = ExpirationStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Example: a rule with only Status Disabled builds LifecycleRule(id = null, prefix = null,
    // status = Disabled).
    return builder.build()
}

/*
 * Writes a ReplicationConfiguration as XML bytes under a namespaced ReplicationConfiguration root
 * element. It uses the same descriptors as the reader. Role is written only when non-null, and the
 * rules list only when non-null. Each rule is delegated to serializeReplicationRuleDocument
 * through asSdkSerializable.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.ReplicationConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.xml.Flattened
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.serde.xml.XmlSerializer

public fun serializeReplicationConfigurationPayloadWithXmlNameReplicationConfiguration(input: ReplicationConfiguration): ByteArray {
    val serializer = XmlSerializer()
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Role"))
    val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Rule"), Flattened)
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ReplicationConfiguration"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(ROLE_DESCRIPTOR)
        field(RULES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null role produces no Role element at all rather than an empty one.
        input.role?.let { field(ROLE_DESCRIPTOR, it) }

        input.rules?.let { rules ->
            listField(RULES_DESCRIPTOR) {
                for (rule in rules) {
                    // Each rule is wrapped so the rule serializer writes its own nested element
                    // within the flattened list.
                    serializeSdkSerializable(rule.asSdkSerializable(::serializeReplicationRuleDocument))
                }
            }
        }
    }

    // This runs after serializeStruct returns, so the bytes contain the closed root element.
    return serializer.toByteArray()
}

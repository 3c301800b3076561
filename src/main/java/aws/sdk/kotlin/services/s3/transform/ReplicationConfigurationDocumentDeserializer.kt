/*
 * Reads an XML ReplicationConfiguration element into a ReplicationConfiguration model by filling a
 * builder field by field. Descriptors declare the root name and namespace plus the Role and Rule
 * fields, and deserializeStruct walks the child elements in document order, matching each to a
 * descriptor index. Role is read as a string. Each Rule element is handed to
 * deserializeReplicationRuleDocument on the same deserializer. Unknown elements are skipped, and
 * the loop ends when no fields remain.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.ReplicationConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.Flattened
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

public fun deserializeReplicationConfigurationDocument(deserializer: Deserializer): ReplicationConfiguration {
    val builder = ReplicationConfiguration.Builder()
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Role"))
    // Flattened means each rule appears as a repeated Rule element directly under the root, with
    // no wrapping list element.
    val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Rule"), Flattened)
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ReplicationConfiguration"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(ROLE_DESCRIPTOR)
        field(RULES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ROLE_DESCRIPTOR.index -> builder.role = deserializeString()
                RULES_DESCRIPTOR.index -> builder.rules = buildList {
                    deserializer.deserializeList(RULES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null elements are consumed but not added, so the resulting list
                            // holds only non-null rules.
                            if (nextHasValue()) {
                                // The outer deserializer is passed so the nested reader continues
                                // from the current position in the stream.
                                add(deserializeReplicationRuleDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                }
                // A null index means the struct has no more fields, which is the only exit from
                // the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields never seen in the input stay unset on the builder.
    return builder.build()
}

/*
 * Reads an XML ReplicationRuleAndOperator element into its model by filling a builder. Descriptors
 * declare the element name, the namespace, a Prefix string field and a flattened Tag list.
 * deserializeStruct visits each child in order: a prefix is read as a string, and each Tag element
 * is passed to deserializeTagDocument on the shared deserializer. Unrecognized children are
 * skipped, and reading stops once no fields remain.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.ReplicationRuleAndOperator
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.Flattened
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

public fun deserializeReplicationRuleAndOperatorDocument(deserializer: Deserializer): ReplicationRuleAndOperator {
    val builder = ReplicationRuleAndOperator.Builder()
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Prefix"))
    // Flattened means tags appear as repeated Tag elements directly under this element, with no
    // wrapper.
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Tag"), Flattened)
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ReplicationRuleAndOperator"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(PREFIX_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                PREFIX_DESCRIPTOR.index -> builder.prefix = deserializeString()
                TAGS_DESCRIPTOR.index -> builder.tags = buildList {
                    deserializer.deserializeList(TAGS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null entries are consumed and dropped, so the tags list contains
                            // only deserialized tags.
                            if (nextHasValue()) {
                                // The shared deserializer is passed so each tag is read from the
                                // current stream position.
                                add(deserializeTagDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                }
                // A null index signals the end of this element's fields and exits the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // A prefix or tag list absent from the input leaves that builder property unset.
    return builder.build()
}

/*
 * Reads an object lock rule element into an ObjectLockRule. It recognises only DefaultRetention,
 * which it passes to deserializeDefaultRetentionDocument over the same deserializer. Other
 * children are skipped, and the loop stops when no further field is reported.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.ObjectLockRule
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * deserializeObjectLockConfigurationPayload calls this when it meets a Rule element, passing its
 * own deserializer.
 */
internal fun deserializeObjectLockRuleDocument(deserializer: Deserializer): ObjectLockRule {
    val builder = ObjectLockRule.Builder()
    // The element is matched by the exact name DefaultRetention; any other child goes to
    // skipValue.
    val DEFAULTRETENTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DefaultRetention"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ObjectLockRule"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(DEFAULTRETENTION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The nested read advances the shared deserializer past the retention element, so
                // the loop resumes at the next sibling.
                DEFAULTRETENTION_DESCRIPTOR.index -> builder.defaultRetention = deserializeDefaultRetentionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // A rule element with no DefaultRetention child yields ObjectLockRule(defaultRetention =
    // null).
    return builder.build()
}

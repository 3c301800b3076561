/*
 * Writes an S3 CsvInput value as a CsvInput XML element in the S3 document namespace, using the
 * smithy runtime Serializer it is given. Field descriptors give each child element its name and
 * kind, and the object descriptor groups them under the root name and namespace. serializeStruct
 * then emits only the children whose values are set, so unset properties produce no element.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.CsvInput
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * The descriptors are local and rebuilt on every call, so nothing is shared between calls.
 */
internal fun serializeCsvInputDocument(serializer: Serializer, input: CsvInput) {
    val ALLOWQUOTEDRECORDDELIMITER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("AllowQuotedRecordDelimiter"))
    val COMMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Comments"))
    val FIELDDELIMITER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("FieldDelimiter"))
    val FILEHEADERINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("FileHeaderInfo"))
    val QUOTECHARACTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("QuoteCharacter"))
    val QUOTEESCAPECHARACTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("QuoteEscapeCharacter"))
    val RECORDDELIMITER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("RecordDelimiter"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build  {
        trait(XmlSerialName("CsvInput"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(ALLOWQUOTEDRECORDDELIMITER_DESCRIPTOR)
        field(COMMENTS_DESCRIPTOR)
        field(FIELDDELIMITER_DESCRIPTOR)
        field(FILEHEADERINFO_DESCRIPTOR)
        field(QUOTECHARACTER_DESCRIPTOR)
        field(QUOTEESCAPECHARACTER_DESCRIPTOR)
        field(RECORDDELIMITER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The flag is a plain Boolean, so false cannot be told apart from unset. Only true is
        // written, and false leaves the AllowQuotedRecordDelimiter element out entirely.
        if (input.allowQuotedRecordDelimiter)
            field(ALLOWQUOTEDRECORDDELIMITER_DESCRIPTOR, input.allowQuotedRecordDelimiter)
        // Each nullable property is written only when it is non-null. For example, a CsvInput with
        // only fieldDelimiter set and the flag false yields a CsvInput element with a single
        // FieldDelimiter child.
        input.comments?.let { field(COMMENTS_DESCRIPTOR, it) }
        input.fieldDelimiter?.let { field(FIELDDELIMITER_DESCRIPTOR, it) }
        // fileHeaderInfo is not a String, so the text written for the element comes from its value
        // property.
        input.fileHeaderInfo?.let { field(FILEHEADERINFO_DESCRIPTOR, it.value) }
        input.quoteCharacter?.let { field(QUOTECHARACTER_DESCRIPTOR, it) }
        input.quoteEscapeCharacter?.let { field(QUOTEESCAPECHARACTER_DESCRIPTOR, it) }
        input.recordDelimiter?.let { field(RECORDDELIMITER_DESCRIPTOR, it) }
    }
}

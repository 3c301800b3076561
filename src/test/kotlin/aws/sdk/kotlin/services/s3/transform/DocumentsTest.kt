/*
 * Checks the XML writers and readers of S3 document shapes: each case writes a value to a string,
 * compares it with the exact expected XML, and where a reader exists parses that XML back and
 * compares it with the original. The write and reader helpers keep both directions working on
 * plain strings.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.*
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlSerializer
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

private const val NS = "http://s3.amazonaws.com/doc/2006-03-01/"

/**
 * Runs the given serializer function on a fresh XmlSerializer and returns the bytes as text, so
 * assertions compare whole documents, namespace attribute included.
 */
private fun <T> write(input: T, serialize: (Serializer, T) -> Unit) = XmlSerializer().also { serialize(it, input) }.toByteArray().decodeToString()

private fun reader(xml: String) = XmlDeserializer(xml.encodeToByteArray())

class DocumentsTest {
    @Test
    fun csvInputAndOutput() {
        // The "<" delimiter must come out escaped as &lt;, and the header enum as its wire value
        // USE.
        val input = CsvInput.Builder().apply { allowQuotedRecordDelimiter = true; fieldDelimiter = "<"; fileHeaderInfo = FileHeaderInfo.Use }.build()
        assertEquals("<CsvInput xmlns=\"$NS\"><AllowQuotedRecordDelimiter>true</AllowQuotedRecordDelimiter><FieldDelimiter>&lt;</FieldDelimiter>" +
            "<FileHeaderInfo>USE</FileHeaderInfo></CsvInput>", write(input, ::serializeCsvInputDocument))
        // allowQuotedRecordDelimiter false is left out.
        assertEquals("<CsvInput xmlns=\"$NS\"/>", write(CsvInput.Builder().build(), ::serializeCsvInputDocument))

        val output = CsvOutput.Builder().apply { quoteFields = QuoteFields.Asneeded; recordDelimiter = "\n" }.build()
        assertEquals("<CsvOutput xmlns=\"$NS\"><QuoteFields>ASNEEDED</QuoteFields><RecordDelimiter>\n</RecordDelimiter></CsvOutput>",
            write(output, ::serializeCsvOutputDocument))
    }

    @Test
    fun defaultRetention() {
        // days 0 is left out.
        val retention = DefaultRetention(0, ObjectLockRetentionMode.Compliance, 7)
        val xml = write(retention, ::serializeDefaultRetentionDocument)
        assertEquals("<DefaultRetention xmlns=\"$NS\"><Mode>COMPLIANCE</Mode><Years>7</Years></DefaultRetention>", xml)
        // This equality needs a missing Days to read back as 0, the value left out when writing.
        assertEquals(retention, deserializeDefaultRetentionDocument(reader(xml)))
    }

    @Test
    fun inventoryDocuments() {
        val kms = InventoryEncryption(ssekms = Ssekms("key-1"))
        val kmsXml = write(kms, ::serializeInventoryEncryptionDocument)
        assertEquals("<InventoryEncryption xmlns=\"$NS\"><SSE-KMS><KeyId>key-1</KeyId></SSE-KMS></InventoryEncryption>", kmsXml)
        assertEquals(kms, deserializeInventoryEncryptionDocument(reader(kmsXml)))

        val s3Xml = write(InventoryEncryption(sses3 = Sses3()), ::serializeInventoryEncryptionDocument)
        assertEquals("<InventoryEncryption xmlns=\"$NS\"><SSE-S3/></InventoryEncryption>", s3Xml)
        // Sses3 has no fields, so it is checked by presence: the SSE-S3 child must set sses3 and
        // leave ssekms null.
        val s3 = deserializeInventoryEncryptionDocument(reader(s3Xml))
        assertNotNull(s3.sses3)
        assertNull(s3.ssekms)

        val filterXml = write(InventoryFilter("data/"), ::serializeInventoryFilterDocument)
        assertEquals("<InventoryFilter xmlns=\"$NS\"><Prefix>data/</Prefix></InventoryFilter>", filterXml)
        assertEquals(InventoryFilter("data/"), deserializeInventoryFilterDocument(reader(filterXml)))
    }

    @Test
    fun replicationConfigurationReadsBack() {
        val configuration = ReplicationConfiguration("arn:aws:iam::1:role/replication", listOf(
            ReplicationRule("a", "docs/", ReplicationRuleStatus.Enabled),
            ReplicationRule("b", "logs/", ReplicationRuleStatus.Disabled),
        ))
        // The payload function returns bytes that go straight to XmlDeserializer; list equality
        // also checks that the two rules keep their order.
        val payload = serializeReplicationConfigurationPayloadWithXmlNameReplicationConfiguration(configuration)
        assertEquals(configuration, deserializeReplicationConfigurationDocument(XmlDeserializer(payload)))
    }

    @Test
    fun replicationRuleAndOperatorSkipsUnknownElements() {
        // The sample has an unknown Note inside a Tag, an empty Tag and an unknown element holding
        // its own Prefix; the expectation keeps two tags and docs/, so the empty Tag adds no entry
        // and the nested Prefix is not taken.
        val xml = "<And><Prefix>docs/</Prefix><Tag><Key>team</Key><Value>web</Value><Note>x</Note></Tag><Tag/>" +
            "<Tag><Key>env</Key><Value>prod</Value></Tag><Unknown><Prefix>no</Prefix></Unknown></And>"
        assertEquals(ReplicationRuleAndOperator("docs/", listOf(Tag("team", "web"), Tag("env", "prod"))), deserializeReplicationRuleAndOperatorDocument(reader(xml)))
    }
}

/*
 * Exercises the S3 model and transform code on fixed in-memory inputs and prints each result.
 * Requests are assembled through Builder classes and passed to operation serializers under one
 * shared ExecutionContext. A hand-built 200 response carrying object lock XML goes to a
 * deserializer. A replication configuration is written to XML bytes and read back from those same
 * bytes, and two settings are decoded from JSON.
 */
package example

import aws.sdk.kotlin.services.s3.model.*
import aws.sdk.kotlin.services.s3.transform.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.selrezo.provs.server.domain.k3s.Certmanager
import org.selrezo.provs.syspec.domain.FileSpec

/** Builds requests and reads responses through the wire layer, then reads provisioning settings. */
fun main() = runBlocking {
    val context = ExecutionContext()

    val createBucket = CreateBucketRequest.Builder().apply {
        bucket = "example-bucket"
        createBucketConfiguration = CreateBucketConfiguration.Builder().apply { locationConstraint = BucketLocationConstraint.EuWest1 }.build()
    }.build()
    println(CreateBucketOperationSerializer().serialize(context, createBucket))
    // maxKeys defaults to 0 in the request model, so the page size of 50 has to be set explicitly.
    val listObjects = ListObjectsV2Request.Builder().apply { bucket = "example-bucket"; prefix = "photos/"; maxKeys = 50 }.build()
    println(ListObjectsV2OperationSerializer().serialize(context, listObjects))

    val body = """<ObjectLockConfiguration xmlns="http://s3.amazonaws.com/doc/2006-03-01/"><ObjectLockEnabled>Enabled</ObjectLockEnabled>
        <Rule><DefaultRetention><Mode>COMPLIANCE</Mode><Years>1</Years></DefaultRetention></Rule></ObjectLockConfiguration>"""
    // The response is assembled by hand with status 200 and the XML as a byte body, so the
    // deserializer runs without any HTTP exchange.
    val lock = GetObjectLockConfigurationOperationDeserializer().deserialize(context, HttpResponse(HttpStatusCode(200), body = ByteArrayContent(body.encodeToByteArray())))
    // Safe calls print null instead of throwing when the configuration, its rule or its retention
    // is absent.
    println("Retention: ${lock.objectLockConfiguration?.rule?.defaultRetention}")

    // Arguments are positional: role, then rules. The single rule has id docs, prefix docs/ and
    // status Enabled.
    val replication = ReplicationConfiguration("arn:aws:iam::123456789012:role/replication", listOf(ReplicationRule("docs", "docs/", ReplicationRuleStatus.Enabled)))
    val payload = serializeReplicationConfigurationPayloadWithXmlNameReplicationConfiguration(replication)
    println("Replication payload: ${payload.decodeToString()}")
    println("Read back: ${deserializeReplicationConfigurationDocument(XmlDeserializer(payload))}")

    // With the default Json settings, any key that FileSpec does not declare makes decoding throw.
    println(Json.decodeFromString<FileSpec>("""{"name":"/etc/hosts"}"""))
    println(Json.decodeFromString<Certmanager>("""{"email":"ops@example.org","letsencryptEndpoint":"PROD"}"""))
}

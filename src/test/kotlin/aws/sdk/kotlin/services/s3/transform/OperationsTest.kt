/*
 * Drives S3 bucket operation serializers and deserializers through the HTTP layer: serializer
 * checks build a request, turn it into an HttpRequestBuilder and compare method, URL with query,
 * headers and body text, while deserializer checks feed canned HttpResponse values and compare the
 * parsed output or the S3Exception thrown. The helpers below run the suspending deserialize call
 * to completion with one shared ExecutionContext.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

private const val NS = "http://s3.amazonaws.com/doc/2006-03-01/"
private val context = ExecutionContext()

/**
 * A null body becomes HttpBody.Empty, which the error tests use to model responses that carry no
 * error document.
 */
fun response(status: Int, body: String? = null, vararg headers: Pair<String, String>) =
    HttpResponse(HttpStatusCode(status), Headers(*headers), body?.let { ByteArrayContent(it.encodeToByteArray()) } ?: HttpBody.Empty)

/**
 * The Message is the code plus " happened", with RequestId R1 and HostId H1, so each parsed
 * exception field can be checked against a known value.
 */
fun errorBody(code: String) = "<Error><Code>$code</Code><Message>$code happened</Message><RequestId>R1</RequestId><HostId>H1</HostId></Error>"

/**
 * Blocks on the suspending deserialize so that tests which are not coroutines can still read
 * outputs.
 */
private fun <T> HttpDeserialize<T>.read(response: HttpResponse): T = runBlocking { deserialize(context, response) }

/**
 * assertThrows fails the test unless read throws an S3Exception or a subclass, and returns the
 * caught exception for further checks.
 */
private fun <T> HttpDeserialize<T>.fail(response: HttpResponse): S3Exception = assertThrows { read(response) }

private fun HttpRequestBuilder.text() = body.bytes()?.decodeToString()

class OperationsTest {
    @Test
    fun createBucket() = runBlocking {
        val request = CreateBucketRequest.Builder().apply {
            bucket = "photos"
            acl = BucketCannedAcl.PublicRead
            objectLockEnabledForBucket = true
            createBucketConfiguration = CreateBucketConfiguration.Builder().apply { locationConstraint = BucketLocationConstraint.EuWest1 }.build()
        }.build()
        val http = CreateBucketOperationSerializer().serialize(context, request)
        assertEquals(HttpMethod.PUT, http.method)
        assertEquals("/photos", "${http.url}")
        // The canned ACL goes out by its wire value and the lock flag as the text true, each in
        // its own x-amz header.
        assertEquals("public-read", http.headers["x-amz-acl"])
        assertEquals("true", http.headers["x-amz-bucket-object-lock-enabled"])
        assertEquals("application/xml", http.headers["Content-Type"])
        // The body holds the CreateBucketConfiguration document alone, namespaced, with the
        // region's wire value as LocationConstraint.
        assertEquals("<CreateBucketConfiguration xmlns=\"$NS\"><LocationConstraint>eu-west-1</LocationConstraint></CreateBucketConfiguration>", http.text())
        // Without a configuration there is no body, and so no Content-Type.
        val bare = CreateBucketOperationSerializer().serialize(context, CreateBucketRequest.Builder().apply { bucket = "photos" }.build())
        // assertSame demands the very HttpBody.Empty object, not just some content without bytes.
        assertSame(HttpBody.Empty, bare.body)
        assertNull(bare.headers["Content-Type"])

        // A 200 with no body still parses, since location comes from the Location header.
        assertEquals("/photos", CreateBucketOperationDeserializer().read(response(200, null, "Location" to "/photos")).location)
    }

    @Test
    fun errorMapping() {
        val deserializer = CreateBucketOperationDeserializer()
        // The two 409 errors differ only in their Code element, and each maps to its own exception
        // subclass.
        assertInstanceOf(BucketAlreadyExists::class.java, deserializer.fail(response(409, errorBody("BucketAlreadyExists"))))
        val owned = deserializer.fail(response(409, errorBody("BucketAlreadyOwnedByYou")))
        assertInstanceOf(BucketAlreadyOwnedByYou::class.java, owned)
        assertEquals("BucketAlreadyOwnedByYou happened", owned.message)

        val other = deserializer.fail(response(400, errorBody("InvalidBucketName")))
        // An unmapped code falls back to S3Exception itself; comparing javaClass exactly rules out
        // any subclass.
        assertEquals(S3Exception::class.java, other.javaClass)
        // requestId2 carries the HostId value H1, while requestId carries RequestId R1.
        assertEquals(listOf("InvalidBucketName", "InvalidBucketName happened", "R1", "H1"), listOf(other.errorCode, other.message, other.requestId, other.requestId2))
        assertEquals(400, other.response?.status?.value)

        // A 404 without a body has no Code to parse, yet its errorCode is NotFound.
        assertEquals("NotFound", deserializer.fail(response(404)).errorCode)
        // Unlike that 404, a 500 without a body and a 400 with a truncated document both end in
        // the fixed parse-failure message, keep the parse error as cause and have no code.
        for (unparseable in listOf(response(500), response(400, "<Error>"))) {
            val ex = deserializer.fail(unparseable)
            assertEquals("Failed to parse response as 'restXml' error", ex.message)
            assertNotNull(ex.cause)
            assertNull(ex.errorCode)
        }
    }

    @Test
    fun deleteBucketIntelligentTieringConfiguration() = runBlocking {
        val request = DeleteBucketIntelligentTieringConfigurationRequest.Builder().apply { bucket = "logs"; id = "archive" }.build()
        val http = DeleteBucketIntelligentTieringConfigurationOperationSerializer().serialize(context, request)
        assertEquals(HttpMethod.DELETE, http.method)
        // intelligent-tiering is a bare key with no value, and no x-id parameter appears, unlike
        // the GET operations further down.
        assertEquals("/logs?intelligent-tiering&id=archive", "${http.url}")

        val deserializer = DeleteBucketIntelligentTieringConfigurationOperationDeserializer()
        assertNotNull(deserializer.read(response(204)))
        assertEquals("NoSuchConfiguration", deserializer.fail(response(404, errorBody("NoSuchConfiguration"))).errorCode)
    }

    @Test
    fun deleteBucketInventoryConfiguration() = runBlocking {
        val request = DeleteBucketInventoryConfigurationRequest.Builder().apply { bucket = "logs"; id = "weekly"; expectedBucketOwner = "111122223333" }.build()
        val http = DeleteBucketInventoryConfigurationOperationSerializer().serialize(context, request)
        assertEquals(HttpMethod.DELETE, http.method)
        assertEquals("/logs?inventory&id=weekly", "${http.url}")
        // The expected owner travels as a header and adds nothing to the query.
        assertEquals("111122223333", http.headers["x-amz-expected-bucket-owner"])

        val deserializer = DeleteBucketInventoryConfigurationOperationDeserializer()
        assertNotNull(deserializer.read(response(204)))
        assertEquals("AccessDenied", deserializer.fail(response(403, errorBody("AccessDenied"))).errorCode)
    }

    @Test
    fun getBucketIntelligentTieringConfigurationKeepsTheBucketOneSegment() = runBlocking {
        val request = GetBucketIntelligentTieringConfigurationRequest.Builder().apply { bucket = "logs/2024"; id = "a b" }.build()
        val http = GetBucketIntelligentTieringConfigurationOperationSerializer().serialize(context, request)
        assertEquals(HttpMethod.GET, http.method)
        // The slash in the bucket is percent-encoded as %2F so the bucket stays one path segment,
        // and the space in the id becomes %20, not +; x-id names the operation and sits between
        // the subresource and id.
        assertEquals("/logs%2F2024?intelligent-tiering&x-id=GetBucketIntelligentTieringConfiguration&id=a%20b", "${http.url}")
    }

    @Test
    fun getBucketInventoryConfiguration() = runBlocking {
        val request = GetBucketInventoryConfigurationRequest.Builder().apply { bucket = "logs"; id = "weekly" }.build()
        val http = GetBucketInventoryConfigurationOperationSerializer().serialize(context, request)
        assertEquals("GET /logs?inventory&x-id=GetBucketInventoryConfiguration&id=weekly", "${http.method} ${http.url}")

        // Whitespace and line breaks sit between the elements, so the parse has to pass over text
        // between children.
        val body = """<InventoryConfiguration xmlns="$NS"><Id>weekly</Id><IsEnabled>true</IsEnabled><Filter><Prefix>data/</Prefix></Filter>
            <Destination><S3BucketDestination><Bucket>arn:aws:s3:::reports</Bucket><Format>CSV</Format><Prefix>inv</Prefix>
            <Encryption><SSE-KMS><KeyId>key-1</KeyId></SSE-KMS></Encryption></S3BucketDestination></Destination></InventoryConfiguration>"""
        val deserializer = GetBucketInventoryConfigurationOperationDeserializer()
        val configuration = deserializer.read(response(200, body)).inventoryConfiguration!!
        assertEquals("weekly", configuration.id)
        assertEquals("data/", configuration.filter?.prefix)
        val destination = configuration.destination?.s3BucketDestination!!
        // CSV maps to InventoryFormat.Csv, and the key is reached through the nested Encryption
        // and SSE-KMS elements.
        assertEquals(listOf("arn:aws:s3:::reports", InventoryFormat.Csv, "inv", "key-1"),
            listOf(destination.bucket, destination.format, destination.prefix, destination.encryption?.ssekms?.keyId))

        assertEquals("NoSuchConfiguration", deserializer.fail(response(404, errorBody("NoSuchConfiguration"))).errorCode)
    }

    @Test
    fun getBucketLifecycleConfiguration() {
        val body = """<LifecycleConfiguration xmlns="$NS"><Rule><ID>tmp</ID><Prefix>tmp/</Prefix><Status>Enabled</Status></Rule>
            <Rule><ID>old</ID><Prefix>old/</Prefix><Status>Disabled</Status></Rule></LifecycleConfiguration>"""
        val deserializer = GetBucketLifecycleConfigurationOperationDeserializer()
        assertEquals(listOf(LifecycleRule("tmp", "tmp/", ExpirationStatus.Enabled), LifecycleRule("old", "old/", ExpirationStatus.Disabled)),
            deserializer.read(response(200, body)).rules)
        assertEquals("NoSuchLifecycleConfiguration", deserializer.fail(response(404, errorBody("NoSuchLifecycleConfiguration"))).errorCode)
    }

    @Test
    fun getObjectLockConfiguration() = runBlocking {
        val request = GetObjectLockConfigurationRequest.Builder().apply { bucket = "vault"; expectedBucketOwner = "111122223333" }.build()
        val http = GetObjectLockConfigurationOperationSerializer().serialize(context, request)
        // object-lock is a bare key and, unlike the two GET operations above, no x-id is added.
        assertEquals("GET /vault?object-lock", "${http.method} ${http.url}")
        assertEquals("111122223333", http.headers["x-amz-expected-bucket-owner"])

        val body = """<ObjectLockConfiguration xmlns="$NS"><ObjectLockEnabled>Enabled</ObjectLockEnabled>
            <Rule><DefaultRetention><Mode>GOVERNANCE</Mode><Days>30</Days></DefaultRetention></Rule></ObjectLockConfiguration>"""
        val deserializer = GetObjectLockConfigurationOperationDeserializer()
        val configuration = deserializer.read(response(200, body)).objectLockConfiguration!!
        assertEquals(ObjectLockEnabled.Enabled, configuration.objectLockEnabled)
        // Years is absent from the document and reads back as 0.
        assertEquals(DefaultRetention(30, ObjectLockRetentionMode.Governance, 0), configuration.rule?.defaultRetention)

        val ex = deserializer.fail(response(404, "<Error><Code>NoSuchBucket</Code><Message>The specified bucket does not exist</Message><RequestId>R1</RequestId><HostId>H1</HostId></Error>"))
        assertEquals(listOf("NoSuchBucket", "The specified bucket does not exist", "R1"), listOf(ex.errorCode, ex.message, ex.requestId))
    }

    @Test
    fun listObjectsV2() = runBlocking {
        val request = ListObjectsV2Request.Builder().apply {
            bucket = "logs"; prefix = "2024/"; maxKeys = 100; fetchOwner = true; encodingType = EncodingType.Url
            expectedBucketOwner = "111122223333"; requestPayer = RequestPayer.Requester
        }.build()
        val http = ListObjectsV2OperationSerializer().serialize(context, request)
        // The expected query puts list-type=2 first, then encoding-type, fetch-owner, max-keys and
        // prefix, which is not the order the builder set them; the slash in the prefix is encoded
        // as %2F.
        assertEquals("GET /logs?list-type=2&encoding-type=url&fetch-owner=true&max-keys=100&prefix=2024%2F", "${http.method} ${http.url}")
        assertEquals("111122223333", http.headers["x-amz-expected-bucket-owner"])
        assertEquals("requester", http.headers["x-amz-request-payer"])

        // maxKeys 0, fetchOwner false and an empty expected owner count as unset.
        val unset = ListObjectsV2OperationSerializer().serialize(context, ListObjectsV2Request.Builder().apply { bucket = "logs"; expectedBucketOwner = "" }.build())
        // list-type=2 is written even for a request with nothing else set.
        assertEquals("/logs?list-type=2", "${unset.url}")
        // The header list must be empty, so no Content-Type is added either when there is no body.
        assertTrue(unset.headers.entries.isEmpty())
    }
}

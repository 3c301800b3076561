/*
 * Maps the response of a lifecycle configuration lookup into a response object, or throws an
 * S3Exception. On success, the full body is read and walked as XML by the body function, which
 * fills builder.rules. A non-success status goes to the error function, which reads the body
 * itself and always throws. The XML reader is pulled step by step: the struct loop asks for the
 * next known field index, and the list reader yields each Rule element in turn.
 */
package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.GetBucketLifecycleConfigurationResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.Flattened
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class GetBucketLifecycleConfigurationOperationDeserializer : HttpDeserialize<GetBucketLifecycleConfigurationResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetBucketLifecycleConfigurationResponse {
        if (!response.status.isSuccess()) {
            throwGetBucketLifecycleConfigurationError(context, response)
        }

        val builder = GetBucketLifecycleConfigurationResponse.Builder()

        val payload = response.body.readAll()
        // An absent body skips XML parsing, so rules is never assigned.
        if (payload != null) {
            deserializeGetBucketLifecycleConfigurationOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwGetBucketLifecycleConfigurationError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body is consumed here, so the bytes are reattached for the error metadata.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        when {
            // A bodiless 404 gets the "NotFound" code; any other empty body is a parse failure.
            payload == null && response.status == HttpStatusCode.NotFound -> S3ErrorDetails("NotFound")
            // error() throws IllegalStateException, which the catch below turns into the
            // parse-failure S3Exception.
            payload == null -> error("unable to parse error from empty response")
            else -> parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // The original exception is kept as the cause, and metadata is set with null details since
        // no code was parsed.
        val parseEx = S3Exception("Failed to parse response as 'restXml' error", ex)
        parseEx.setS3ErrorMetadata(wrappedResponse, null)
        throw parseEx
    }
    // Every code maps to a plain S3Exception.
    val ex = S3Exception(errorDetails.message)
    ex.setS3ErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads the LifecycleConfiguration body: its Rule elements repeat with no wrapper.
 */
internal fun deserializeGetBucketLifecycleConfigurationOperationBody(builder: GetBucketLifecycleConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    // Descriptors are rebuilt on every call; findNextFieldIndex results are compared against this
    // descriptor's index to recognise Rule elements.
    val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Rule"), Flattened)
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("LifecycleConfiguration"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(RULES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null, which ends the struct; unknown
        // fields are skipped so that extra elements do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each time this index comes up, rules is replaced by the list built from that
                // read.
                RULES_DESCRIPTOR.index -> builder.rules = buildList {
                    deserializer.deserializeList(RULES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // An element reported as having no value is consumed with
                            // deserializeNull and left out, so the list can be shorter than the
                            // number of Rule elements read.
                            if (nextHasValue()) add(deserializeLifecycleRuleDocument(deserializer)) else deserializeNull()
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

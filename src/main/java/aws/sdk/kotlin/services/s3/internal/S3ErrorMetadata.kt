package aws.sdk.kotlin.services.s3.internal

import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/** What an S3 `<Error>` body says; requestId2 is its HostId. */
internal data class S3ErrorDetails(
    val code: String? = null,
    val message: String? = null,
    val requestId: String? = null,
    val requestId2: String? = null,
)

/** Reads an `<Error>` body. A body that isn't XML throws. */
internal fun parseS3ErrorResponse(payload: ByteArray): S3ErrorDetails {
    /**
     * Only these four children are read, and HostId is stored as requestId2.
     */
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Code"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val REQUESTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("RequestId"))
    val HOSTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HostId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        field(CODE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(REQUESTID_DESCRIPTOR)
        field(HOSTID_DESCRIPTOR)
    }
    /**
     * Starts all null, so any element missing from the body stays null.
     */
    var details = S3ErrorDetails()
    XmlDeserializer(payload).deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of Error. Other elements are skipped, so the
        // loop keeps reading later fields.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated element replaces the earlier value, so the last one wins.
                CODE_DESCRIPTOR.index -> details = details.copy(code = deserializeString())
                MESSAGE_DESCRIPTOR.index -> details = details.copy(message = deserializeString())
                REQUESTID_DESCRIPTOR.index -> details = details.copy(requestId = deserializeString())
                HOSTID_DESCRIPTOR.index -> details = details.copy(requestId2 = deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return details
}

/**
 * Records the response and the parsed details on the exception for its catcher. Being a value of
 * an extension function type, it is called both as `setS3ErrorMetadata(ex, response, details)` and
 * as `ex.setS3ErrorMetadata(response, details)`.
 */
internal val setS3ErrorMetadata: S3Exception.(HttpResponse, S3ErrorDetails?) -> Unit = { response, details ->
    this.response = response
    details?.let {
        // This runs only when details is non-null. A null code or message then clears any value
        // set earlier.
        errorCode = it.code
        errorMessage = it.message
        requestId = it.requestId
        requestId2 = it.requestId2
    }
}

package aws.sdk.kotlin.services.s3.model

import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * The base of every error that S3 returns. The error function of each operation records the
 * response and the details parsed from its body through setS3ErrorMetadata.
 */
open class S3Exception(message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    var response: HttpResponse? = null
    var errorCode: String? = null
    var errorMessage: String? = null
    var requestId: String? = null
    var requestId2: String? = null

    /**
     * A message passed to the constructor wins. errorMessage shows only when that is null, as for
     * BucketAlreadyExists.
     */
    override val message: String?
        get() = super.message ?: errorMessage
}

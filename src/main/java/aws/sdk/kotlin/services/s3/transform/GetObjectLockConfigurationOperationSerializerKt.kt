@file:JvmName("GetObjectLockConfigurationOperationSerializerKt")

package aws.sdk.kotlin.services.s3.transform

import aws.sdk.kotlin.services.s3.model.GetObjectLockConfigurationRequest
import aws.smithy.kotlin.runtime.http.Headers

/**
 * The request's header members: the expected bucket owner, only when it is set.
 */
internal fun Headers.serializeHeaders(input: GetObjectLockConfigurationRequest) {
    input.expectedBucketOwner?.let { append("x-amz-expected-bucket-owner", it) }
}

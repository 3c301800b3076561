/*
 * Holds the replication role and its rules. A null rules list differs from an empty one.
 */
package aws.sdk.kotlin.services.s3.model

data class ReplicationConfiguration(
    val role: String? = null,
    val rules: List<ReplicationRule>? = null,
) {
    class Builder {
        var role: String? = null
        var rules: List<ReplicationRule>? = null

        fun build() = ReplicationConfiguration(role, rules)
    }
}

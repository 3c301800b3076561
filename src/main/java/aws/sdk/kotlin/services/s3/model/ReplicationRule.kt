/*
 * Holds one replication rule. deserializeReplicationRuleDocument fills its id, prefix and status.
 */
package aws.sdk.kotlin.services.s3.model

data class ReplicationRule(
    val id: String? = null,
    val prefix: String? = null,
    val status: ReplicationRuleStatus? = null,
) {
    class Builder {
        var id: String? = null
        var prefix: String? = null
        var status: ReplicationRuleStatus? = null

        fun build() = ReplicationRule(id, prefix, status)
    }
}

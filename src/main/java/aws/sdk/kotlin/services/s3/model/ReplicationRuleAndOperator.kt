/*
 * Holds a prefix together with a list of tags; both fields are optional.
 */
package aws.sdk.kotlin.services.s3.model

data class ReplicationRuleAndOperator(
    val prefix: String? = null,
    val tags: List<Tag>? = null,
) {
    class Builder {
        var prefix: String? = null
        var tags: List<Tag>? = null

        fun build() = ReplicationRuleAndOperator(prefix, tags)
    }
}

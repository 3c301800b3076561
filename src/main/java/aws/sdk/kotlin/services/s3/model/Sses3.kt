/*
 * Carries no data. A plain class compares by identity, not by content.
 */
package aws.sdk.kotlin.services.s3.model

class Sses3 {
    class Builder {
        fun build() = Sses3()
    }
}

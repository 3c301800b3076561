/*
 * Serializable record holding a URL and an optional expirationDays value, which stays null when
 * omitted.
 */
package org.selrezo.provs.syspec.domain

import kotlinx.serialization.Serializable

@Serializable
data class HostSpec(
    val url: String,
    val expirationDays: Long? = null
)

/*
 * Serializable record of a command string plus optional out text, which defaults to null when
 * absent.
 */
package org.selrezo.provs.syspec.domain

import kotlinx.serialization.Serializable

@Serializable
data class CommandSpec (
    val command: String,
    val out: String? = null,
)

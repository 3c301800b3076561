/*
 * Serializable record pairing a file name with an exists flag that defaults to true when omitted.
 */
package org.selrezo.provs.syspec.domain

import kotlinx.serialization.Serializable

@Serializable
data class FileSpec(
    val name: String,
    val exists: Boolean = true
)

/*
 * Serializable record pairing a folder path with an exists flag that defaults to true when
 * omitted.
 */
package org.selrezo.provs.syspec.domain

import kotlinx.serialization.Serializable

@Serializable
data class FolderSpec(
    val path: String,
    val exists: Boolean = true
)

/*
 * Serializable record pairing a certificate file name with an expirationDays count.
 */
package org.selrezo.provs.syspec.domain

import kotlinx.serialization.Serializable

@Serializable
data class CertificateFileSpec (
    val name: String,
    val expirationDays: Long,
)

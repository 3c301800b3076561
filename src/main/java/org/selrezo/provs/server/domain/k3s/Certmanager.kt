/*
 * Serializable value pairing an email string with a CertmanagerEndpoint.
 */
package org.selrezo.provs.server.domain.k3s

import kotlinx.serialization.Serializable
import org.selrezo.provs.server.domain.CertmanagerEndpoint

/**
 * kotlinx.serialization uses the property names as field keys.
 */
@Serializable
data class Certmanager(
  val email: String,
  val letsencryptEndpoint: CertmanagerEndpoint,
)

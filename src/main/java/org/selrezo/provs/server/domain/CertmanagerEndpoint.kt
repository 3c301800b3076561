package org.selrezo.provs.server.domain

/**
 * The Let's Encrypt endpoint that cert-manager asks for certificates; serialized by its name.
 */
enum class CertmanagerEndpoint { STAGING, PROD }

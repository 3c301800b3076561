/*
 * Checks JSON handling of provisioning settings with the default Json instance: cert-manager
 * settings must decode and encode back to the same text, an unknown endpoint name must be
 * rejected, and each system spec type must fill left-out properties from its defaults.
 */
package org.selrezo.provs

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.selrezo.provs.server.domain.CertmanagerEndpoint
import org.selrezo.provs.server.domain.k3s.Certmanager
import org.selrezo.provs.syspec.domain.*

class ProvsTest {
    @Test
    fun certmanagerSettings() {
        val json = """{"email":"ops@example.org","letsencryptEndpoint":"STAGING"}"""
        val settings = Json.decodeFromString<Certmanager>(json)
        assertEquals(Certmanager("ops@example.org", CertmanagerEndpoint.STAGING), settings)
        // The encoded text must match the input exactly, property order included.
        assertEquals(json, Json.encodeToString(settings))
        // TEST names no CertmanagerEndpoint constant, so decoding throws.
        assertThrows<SerializationException> { Json.decodeFromString<Certmanager>("""{"email":"ops@example.org","letsencryptEndpoint":"TEST"}""") }
    }

    @Test
    fun systemSpecEntriesTakeTheirDefaults() {
        // Only name is given, so the true in the expected FileSpec comes from the class default.
        assertEquals(FileSpec("/etc/hosts", true), Json.decodeFromString<FileSpec>("""{"name":"/etc/hosts"}"""))
        assertEquals(FolderSpec("/var/log", false), Json.decodeFromString<FolderSpec>("""{"path":"/var/log","exists":false}"""))
        assertEquals(HostSpec("https://example.org", null), Json.decodeFromString<HostSpec>("""{"url":"https://example.org"}"""))
        assertEquals(CommandSpec("uptime", null), Json.decodeFromString<CommandSpec>("""{"command":"uptime"}"""))
        assertEquals(CertificateFileSpec("/etc/ssl/site.pem", 30), Json.decodeFromString<CertificateFileSpec>("""{"name":"/etc/ssl/site.pem","expirationDays":30}"""))
    }
}

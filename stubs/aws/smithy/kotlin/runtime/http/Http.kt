// Stand-in for the maker's HTTP runtime: methods, status codes, bodies, headers and the URL
// builder that the wire layer fills.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.util.encodeLabel

/**
 * This stub has only three methods; smithy-kotlin's HttpMethod also has others such as POST and
 * HEAD.
 */
enum class HttpMethod { GET, PUT, DELETE }

data class HttpStatusCode(val value: Int) {
    companion object {
        val NotFound = HttpStatusCode(404)
    }
}

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

abstract class HttpBody {
    open fun bytes(): ByteArray? = null

    object Empty : HttpBody()
}

/** The whole body, or null when it is empty. */
suspend fun HttpBody.readAll(): ByteArray? = bytes()?.takeIf { it.isNotEmpty() }

/** Header names are matched without regard to case. */
class Headers(vararg entries: Pair<String, String>) {
    val entries = entries.toMutableList()

    fun append(name: String, value: String) {
        entries += name to value
    }

    fun setMissing(name: String, value: String) {
        if (get(name) == null) append(name, value)
    }

    operator fun get(name: String): String? = entries.firstOrNull { it.first.equals(name, ignoreCase = true) }?.second
}

class QueryParameters {
    val entries = mutableListOf<Pair<String, String>>()

    fun append(name: String, value: String) {
        entries += name to value
    }
}

class UrlBuilder {
    var path: String = "/"
    val query = QueryParameters()

    /** The path and query as sent; a parameter with an empty value is a bare key. */
    override fun toString(): String = path + query.entries.joinToString("&", if (query.entries.isEmpty()) "" else "?") { (name, value) ->
        if (value.isEmpty()) name.encodeLabel() else "${name.encodeLabel()}=${value.encodeLabel()}"
    }
}

fun UrlBuilder.parameters(block: QueryParameters.() -> Unit) = query.block()

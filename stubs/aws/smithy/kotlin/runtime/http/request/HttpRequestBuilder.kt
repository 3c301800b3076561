// Stand-in for the maker's HTTP runtime: the request that an operation serializer builds.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.UrlBuilder

class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url = UrlBuilder()
    val headers = Headers()
    var body: HttpBody = HttpBody.Empty

    override fun toString(): String = "$method $url\n" +
        headers.entries.joinToString("") { (name, value) -> "$name: $value\n" } + "\n" +
        (body.bytes()?.decodeToString() ?: "")
}

fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) = url.block()

fun HttpRequestBuilder.headers(block: Headers.() -> Unit) = headers.block()

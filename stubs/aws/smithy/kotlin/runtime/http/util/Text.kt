// Stand-in for the maker's HTTP runtime: percent-encoding of URL parts.
package aws.smithy.kotlin.runtime.http.util

/** Percent-encodes every byte but the unreserved characters, so "/" too and a label stays one segment. */
fun String.encodeLabel(): String = buildString {
    for (byte in this@encodeLabel.encodeToByteArray()) {
        val char = byte.toInt().toChar()
        if (char in 'A'..'Z' || char in 'a'..'z' || char in '0'..'9' || char in "-._~") append(char)
        else append("%%%02X".format(byte.toInt() and 0xff))
    }
}

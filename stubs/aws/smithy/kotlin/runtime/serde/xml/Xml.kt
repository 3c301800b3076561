// Stand-in for the maker's XML serde runtime. Writes XML text itself and hands parsing to the
// JDK's DOM parser. Every list in its callers is flattened: its elements repeat under the list
// field's name with no wrapper.
package aws.smithy.kotlin.runtime.serde.xml

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import org.w3c.dom.Element
import org.w3c.dom.Node
import javax.xml.parsers.DocumentBuilderFactory

data class XmlSerialName(val name: String) : FieldTrait

data class XmlNamespace(val uri: String) : FieldTrait

object Flattened : FieldTrait

private val List<FieldTrait>.serialName get() = filterIsInstance<XmlSerialName>().first().name

private fun String.escape() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

class XmlSerializer : Serializer, StructSerializer {
    private val out = StringBuilder()
    // Each open element's name, and where its start tag ends so that an empty one can close itself.
    private val open = ArrayDeque<Pair<String, Int>>()
    // A struct written under a field or list takes the field's name instead of its own.
    private var nextName: String? = null

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        val name = nextName ?: descriptor.traits.serialName
        nextName = null
        out.append('<').append(name)
        if (open.isEmpty()) descriptor.traits.filterIsInstance<XmlNamespace>().firstOrNull()?.let { out.append(" xmlns=\"").append(it.uri.escape()).append('"') }
        out.append('>')
        open.addLast(name to out.length)
        return this
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        val name = descriptor.traits.serialName
        out.append('<').append(name).append('>').append(value.escape()).append("</").append(name).append('>')
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Int) = field(descriptor, value.toString())

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) = field(descriptor, value.toString())

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        nextName = descriptor.traits.serialName
        value.serialize(this)
    }

    // The Flattened trait is never checked here, so every list's elements repeat under the field's
    // name; the library's XML serializer instead wraps a list that lacks that trait in one element
    // named after the field.
    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        object : ListSerializer {
            override fun serializeSdkSerializable(value: SdkSerializable) = field(descriptor, value)
        }.block()
    }

    override fun endStruct() {
        val (name, startTagEnd) = open.removeLast()
        if (out.length == startTagEnd) out.replace(startTagEnd - 1, startTagEnd, "/>")
        else out.append("</").append(name).append('>')
    }

    fun toByteArray(): ByteArray = out.toString().encodeToByteArray()
}

private fun Node?.nextElement(): Element? {
    var node = this
    while (node != null && node !is Element) node = node.nextSibling
    return node
}

class XmlDeserializer(payload: ByteArray) : Deserializer {
    // The element that the next read takes: the root, then the element of the field last found.
    private var current: Element = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
        .newDocumentBuilder().parse(payload.inputStream()).documentElement
    private val structs = ArrayDeque<Struct>()

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator = Struct(current, descriptor).also(structs::addLast)

    // The list's first element is the one its field was found at; the rest are the siblings of the
    // same name that follow it, which the enclosing struct then passes over.
    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator = object : ElementIterator {
        private val parent = structs.last()
        private var first = true

        override fun hasNextElement(): Boolean {
            if (first) {
                first = false
                return true
            }
            val next = parent.next?.takeIf { it.localName == descriptor.traits.serialName } ?: return false
            current = next
            parent.next = next.nextSibling.nextElement()
            return true
        }

        override fun nextHasValue() = current.hasChildNodes()

        override fun deserializeNull(): Nothing? = null
    }

    private inner class Struct(element: Element, private val descriptor: SdkObjectDescriptor) : FieldIterator {
        var next: Element? = element.firstChild.nextElement()

        override fun findNextFieldIndex(): Int? {
            val child = next ?: return null.also { structs.removeLast() }
            current = child
            next = child.nextSibling.nextElement()
            return descriptor.fields.firstOrNull { it.traits.serialName == child.localName }?.index ?: -1
        }

        override fun deserializeString(): String = current.textContent

        override fun deserializeInt(): Int = deserializeString().trim().toInt()

        // The next field is found among the siblings, so nothing inside this one has to be read.
        override fun skipValue() {}
    }
}

// Stand-in for the maker's serde runtime: the descriptors that name a shape's fields, and the
// format-neutral serializer and deserializer interfaces that the wire layer calls.
package aws.smithy.kotlin.runtime.serde

/**
 * Only five kinds here; the library's SerialKind also has kinds such as Long, Double, Map and
 * Timestamp.
 */
enum class SerialKind { String, Integer, Boolean, Struct, List }

interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, vararg traits: FieldTrait) {
    val traits: List<FieldTrait> = traits.toList()

    /** The field's position in its object descriptor, given by [SdkObjectDescriptor.Builder.field]. */
    var index: Int = -1
        internal set
}

class SdkObjectDescriptor private constructor(val traits: List<FieldTrait>, val fields: List<SdkFieldDescriptor>) {
    class Builder {
        private val traits = mutableListOf<FieldTrait>()
        private val fields = mutableListOf<SdkFieldDescriptor>()

        fun trait(trait: FieldTrait) {
            traits += trait
        }

        fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields += field
        }

        fun build() = SdkObjectDescriptor(traits, fields)
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

fun interface SdkSerializable {
    fun serialize(serializer: Serializer)
}

/**
 * Here only structs can be begun; the library's Serializer also begins lists and maps.
 */
interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, value: Int)
    fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    fun endStruct()
}

interface ListSerializer {
    fun serializeSdkSerializable(value: SdkSerializable)
}

fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable = SdkSerializable { serializeFn(it, this) }

fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) =
    field(descriptor, value.asSdkSerializable(serializeFn))

fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) =
    beginStruct(descriptor).apply(block).endStruct()

interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator
}

/**
 * This iterator reads only strings and ints; the library's also reads booleans, longs and doubles.
 */
interface FieldIterator {
    /** The index of the next field, a non-field index for an unknown element, or null at the struct's end. */
    fun findNextFieldIndex(): Int?
    fun deserializeString(): String
    fun deserializeInt(): Int
    fun skipValue()
}

interface ElementIterator {
    fun hasNextElement(): Boolean
    fun nextHasValue(): Boolean
    fun deserializeNull(): Nothing?
}

fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

package app.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * The descriptor kotlinx.serialization's private `defer { }` returns (JsonElementSerializers.kt):
 * every member is read from the descriptor [deferred] gives, computed once on first use.
 */
@OptIn(ExperimentalSerializationApi::class)
class SerialBlock(deferred: () -> SerialDescriptor) : SerialDescriptor {
    /**
     * Nothing is computed at construction. [deferred] runs on the first member read and only once,
     * under the default synchronized lazy; if it throws, the next read tries again.
     */
    private val original: SerialDescriptor by lazy(deferred)

    override val serialName: String
        get() = original.serialName
    override val kind: SerialKind
        get() = original.kind
    override val elementsCount: Int
        get() = original.elementsCount

    /**
     * Index and name lookups are passed through unchanged, so the wrapped descriptor decides how
     * an unknown name or out-of-range index is reported.
     */
    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}

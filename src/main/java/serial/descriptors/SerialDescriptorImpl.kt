/*
 * Copies the builder's element names, descriptors and annotations into arrays when built, then
 * answers index lookups, equality, hashing and a readable form from them. Equality checks the
 * serial name, type parameters, count and each element's serial name and kind, while the hash uses
 * only the first three, so equal descriptors hash alike.
 */
package serial.descriptors

import app.ui.chart.toDescriptorArray
import serial.shared.CachedNames

@Suppress("DEPRECATION_ERROR")
class SerialDescriptorImpl(
        override val serialName: String,
        override val kind: SerialKind,
        override val elementsCount: Int,
        typeParameters: List<SerialDescriptor>,
        builder: ClassSerialDescriptorBuilder
    ) : SerialDescriptor, CachedNames {

    private val annotations: List<Annotation> = builder.annotations
    /**
     * Built once, so getElementNameSet returns the same set each call; duplicate names collapse
     * here but stay in elementNames.
     */
    private val elementNameSet: HashSet<String> = builder.elementNames.toHashSet()
    private val elementNames: Array<String> = builder.elementNames.toTypedArray()
    private val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.toDescriptorArray()
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()

    init {
        // The optionality flags are converted here but not kept
        builder.elementOptionality.toBooleanArray()
    }

    /**
     * With duplicate names toMap keeps the last position, so names [a, b, a] give a to 2.
     */
    private val elementIndices: Map<String, Int> = elementNames.withIndex().map { it.value to it.index }.toMap()
    private val typeParameters: Array<SerialDescriptor> = typeParameters.toDescriptorArray()
    /**
     * Computed on the first hashCode call and then reused.
     */
    private val _hashCode: Int by lazy {
        var result = serialName.hashCode()
        result = 31 * result + this.typeParameters.contentHashCode()
        result = 31 * result + elementsCount
        result
    }

    override fun getElementName(index: Int): String = elementNames[index]
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun getElementNameSet(): Set<String> = elementNameSet

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is SerialDescriptorImpl -> false
        serialName != other.serialName -> false
        !typeParameters.contentEquals(other.typeParameters) -> false
        elementsCount != other.elementsCount -> false
        else -> {
            // Element names and annotations are not compared, only each element's serial name and
            // kind.
            for (i in 0 until elementsCount) {
                if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName) return false
                if (getElementDescriptor(i).kind != other.getElementDescriptor(i).kind) return false
            }
            true
        }
    }

    override fun hashCode(): Int = _hashCode

    override fun toString(): String {
        val indices = 0 until elementsCount
        // Serial name P with one element x of serial name kotlin.Int gives "P(x: kotlin.Int)", and
        // zero elements give "P()".
        return indices.joinToString(", ", "$serialName(", ")") { index ->
            getElementName(index) + ": " + getElementDescriptor(index).serialName
        }
    }
}

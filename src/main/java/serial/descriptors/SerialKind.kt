/*
 * Gives every kind its class's simple name as text and hash.
 */
package serial.descriptors

public abstract class SerialKind internal constructor() {
    final override fun hashCode(): Int {
        return toString().hashCode()
    }

    final override fun toString(): String {
        return this::class.simpleName!!
    }
}

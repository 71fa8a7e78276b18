/*
 * Accumulates one tag's name and attributes from pieces that a parser hands in. A lone first value
 * string is parked in pendingValue and copied into valueBuffer only once another piece arrives.
 * finishAttribute closes each attribute and resets the name and value state for the next one.
 * clearAll, which n() also runs, empties everything so the token can be reused.
 */
package parse.token

abstract class TagToken : d3.e0() {
    /** Original token text / 原始 token 文本。 */
    @JvmField
    var text: String? = null

    /** Normalized token text / 标准化文本。 */
    var normalizedText: String? = null

    val nameBuffer: StringBuilder = StringBuilder()
    var pendingName: String? = null
    var hasPendingName: Boolean = false
    val valueBuffer: StringBuilder = StringBuilder()
    var pendingValue: String? = null
    var hasValue: Boolean = false
    var hasEmptyValue: Boolean = false
    var selfClosing: Boolean = false

    /** Attributes collected for this tag. */
    var attributes: i8.c_2? = null

    override fun n() {
        clearAll()
    }

    fun appendChar(c : Char) {
        hasValue = true
        pendingValue?.let {
            valueBuffer.append(it)
            pendingValue = null
        }
        valueBuffer.append(c)
    }

    /**
     * Example: appendString("a") leaves the buffer empty and sets pendingValue to "a"; a following
     * appendString("b") moves "a" into the buffer and appends "b", giving "ab".
     */
    fun appendString(value : String) {
        hasValue = true
        pendingValue?.let {
            valueBuffer.append(it)
            pendingValue = null
        }
        if (valueBuffer.isEmpty()) {
            pendingValue = value
        } else {
            valueBuffer.append(value)
        }
    }

    fun appendCodePoints(codePoints: IntArray) {
        hasValue = true
        pendingValue?.let {
            valueBuffer.append(it)
            pendingValue = null
        }
        for (cp in codePoints) {
            valueBuffer.appendCodePoint(cp)
        }
    }

    fun appendTagName(s: String) {
        var replacement = s.replace('\u0000', '\ufffd') // replaces NULL

        // Existing text is kept and the new piece is appended, so a name may arrive over several
        // calls; normalizedText is recomputed from the whole trimmed text each time.
        text?.let {
            replacement = it + replacement
        }
        text = replacement
        normalizedText = kotlin.jvm.internal.l_2.e0(replacement.trim { it <= ' ' })
    }

    fun hasAttributes(): Boolean {
        return attributes != null
    }

    val requiredText: String
        get() {
            val block = text
            if (block == null || block.isEmpty()) {
                throw g8.b_2("Must be false")
            }
            return block
        }

    fun setText(b: String) {
        text = b
        normalizedText = kotlin.jvm.internal.l_2.e0(b.trim { it <= ' ' })
    }

    fun finishAttribute() {
        // The container is created even when nothing is added, so hasAttributes() returns true
        // after any call.
        if (attributes == null) {
            attributes = i8.c_2()
        }
        if (hasPendingName && attributes!!.a < 512) { // at most 512 attributes are kept
            // A non-empty nameBuffer wins over pendingName; if the buffer is empty, pendingName
            // must be non-null or the !! below throws.
            val name = if (nameBuffer.isNotEmpty()) nameBuffer.toString() else pendingName
            val trimmedName = name!!.trim { it <= ' ' }
            if (trimmedName.isNotEmpty()) {
                var value: String? = null
                if (hasValue) {
                    // When only pendingValue was set, it is used as is; when no piece was
                    // appended, hasEmptyValue gives "" and otherwise the value stays null.
                    value = if (valueBuffer.isNotEmpty()) valueBuffer.toString() else pendingValue
                } else if (hasEmptyValue) {
                    value = ""
                } // valueless
                attributes!!.a(value, trimmedName)
            }
        }
        pendingName = null
        hasPendingName = false
        d3.e0.o(nameBuffer)

        pendingValue = null
        hasValue = false
        hasEmptyValue = false
        d3.e0.o(valueBuffer)
    }

    open fun clearAll(): TagToken {
        text = null
        normalizedText = null

        d3.e0.o(nameBuffer)
        pendingName = null
        hasPendingName = false

        d3.e0.o(valueBuffer)
        pendingValue = null
        hasEmptyValue = false
        hasValue = false
        selfClosing = false
        attributes = null
        return this
    }
}

package autofill

class AutofillStateHolder {

    // All instances compare as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the type is checked, so subclass instances also compare equal.
        if (other !is AutofillStateHolder) return false
        return true
    }

    // Hashing is not supported.
    override fun hashCode(): Int {
        throw NullPointerException()
    }
}

package app.attrs

data class AttrsSequence(
    val fields: List<SequenceField>,
) {
    // True when any field holds at least one non-empty value
    fun hasValues(): Boolean {
        // Whitespace-only values count as present because isEmpty is checked; an empty fields list
        // gives false.
        return fields.any { it.values.any { !it.value.isEmpty() } }
    }

    override fun toString(): String = "AttrsSequenceVO(fields=$fields)"
}

package soldaren

/**
 * Formats the GTD and RNPT codes of the exemplar info screen. The fields keep the bare digits
 * (their masks draw the " / " between the groups); the API takes the groups joined by slashes:
 * GTD 8/6/7 digits, RNPT 8/6/6/3.
 */
class ExemplarCodeFormatter {

    /** A code as the fields keep it: its digits only (the server's slashes dropped). */
    fun formatCode(code: String, isGtd: Boolean = false, isRnpt: Boolean = false): String =
        filterDigits(code, isGtd, isRnpt)

    /** The digits of what was typed, cut to the length of a GTD or an RNPT. */
    fun filterDigits(code: String, isGtd: Boolean = false, isRnpt: Boolean = false): String {
        val digits = code.filter { it.isDigit() }
        return when {
            isGtd -> digits.take(GTD_GROUPS.sum())
            isRnpt -> digits.take(RNPT_GROUPS.sum())
            else -> digits
        }
    }

    /** A GTD for the API: "12345678/010125/1234567". */
    fun formatCodeWithSlashes(code: String): String = withSlashes(code, GTD_GROUPS)

    /** An RNPT for the API: "12345678/010125/123456/123". */
    fun formatCodeWithLongSlashes(code: String): String = withSlashes(code, RNPT_GROUPS)

    private fun withSlashes(code: String, groups: List<Int>): String {
        val digits = filterDigits(code)
        val parts = mutableListOf<String>()
        var start = 0
        groups.forEachIndexed { index, size ->
            if (start >= digits.length) return@forEachIndexed
            // The last group takes whatever is left, so nothing typed is lost.
            val end = if (index == groups.lastIndex) digits.length else minOf(start + size, digits.length)
            parts += digits.substring(start, end)
            start = end
        }
        return parts.joinToString("/")
    }

    private companion object {
        val GTD_GROUPS = listOf(8, 6, 7)
        val RNPT_GROUPS = listOf(8, 6, 6, 3)
    }
}

package strings

/** The given parts joined one after another, without a separator (a null part adds "null", as a string template would). */
fun concatStrings(vararg parts: String?): String = parts.joinToString(separator = "")

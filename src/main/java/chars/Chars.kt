package chars

/**
 * Any kind of whitespace, the no-break spaces that formatted amounts group digits with included.
 */
fun Char.isAnyWhitespace(): Boolean = isWhitespace()

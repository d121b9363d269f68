package util

/** Where a field's cursor stands when it opens on a text of [length] characters: after the last one. */
fun cursorPositionFor(length: Int): Int = length

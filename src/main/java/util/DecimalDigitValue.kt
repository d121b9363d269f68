package util

/** The value of a decimal digit character ('0'..'9' gives 0..9); any other character throws. */
fun Char.decimalDigitValue(): Int = digitToInt(10)

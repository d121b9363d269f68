package io.sentry

/** A whole percentage as the commission chips show it, e.g. 15 gives "15%". */
fun formatPercent(percent: Int): String = "$percent%"

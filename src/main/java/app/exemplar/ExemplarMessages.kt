package app.exemplar

import app.core.time.UiText

/** The messages one validation gives for an exemplar's GTD, RNPT and mandatory mark. */
data class ExemplarMessages(
    val gtdMessage: UiText,
    val rnptMessage: UiText,
    val markMessage: UiText,
)

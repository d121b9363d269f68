/*
 * Pairs a display text with a boolean flag, compared by both fields.
 */
package app.flags

import app.core.time.UiText

data class FlaggedValue (val value: UiText,val flag: Boolean )

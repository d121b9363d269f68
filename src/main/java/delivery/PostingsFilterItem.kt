/*
 * Holds one filter item's label, id, and selected and closable flags.
 */
package delivery

import app.core.time.UiText

data class PostingsFilterItem(
	val label: UiText,
	val selected: Boolean,
	val number: Int?,
	val closable: Boolean,
	val id: String,
) {
	/**
	 * Builds an item with no number, leaving it null.
	 */
	constructor(label: UiText, selected: Boolean, closable: Boolean, id: String) : this(
		label, selected, null, closable, id
	)
}

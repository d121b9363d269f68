/*
 * A selectable entry with every field defaulted, so a no-argument instance starts selected;
 * subItems allow nested entries.
 */
package delivery

import app.core.time.UiText

data class SelectionItem(
	val title: UiText? = null,
	val subtitle: UiText? = null,
	val isSelected: Boolean = true,
	val count: Int? = null,
	val badgeTitle: UiText? = null,
	val isChevron: Boolean = false,
	val id: String? = null,
	val subItems: List<SelectionItem>? = null
)

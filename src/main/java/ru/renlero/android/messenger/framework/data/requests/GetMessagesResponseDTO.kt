/*
 * Holds a messages response, with a page of items, before/after flags and optional first-page
 * extras, mapped from JSON by Moshi.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonClass
import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO

@JsonClass(generateAdapter = true)
internal data class GetMessagesResponseDTO(

	val items: List<ItemDTO>?,

	val hasItemsAfter: Boolean?,

	val hasItemsBefore: Boolean?,

	val firstPageInfo: FirstPageInfoDTO?
) {
	@JsonClass(generateAdapter = true)
	internal data class FirstPageInfoDTO(

		val header: ItemDTO?,

		val footer: ItemDTO?,

		val pinned: List<ItemDTO> = listOf(),

		val unreadCount: Int = 0,

		val emptyState: ItemDTO?,

		val snackbar: ItemDTO?
	)
}

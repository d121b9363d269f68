/*
 * A posting title with an optional article and an optional count.
 */
package delivery

import app.core.time.UiText

data class PostingTitleVO(
	val title: UiText,
	val article: String?,
	val count: Int?
)

/*
 * Pairs a posting id and display title with its selection state.
 */
package posting.model

import app.core.time.UiText

data class PostingContainer(
    val postingId: String,
    val postingTitle: UiText,
    val isSelected: Boolean
)

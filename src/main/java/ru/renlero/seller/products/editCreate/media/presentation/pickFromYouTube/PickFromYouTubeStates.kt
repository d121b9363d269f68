/*
 * Prebuilt view states for the YouTube link picker: loading, one clean link, five clean links, and
 * a list showing both duplicate errors. Fields left out keep the PickFromYouTubeViewState
 * defaults, so freeSlots is 5 in every state.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube

import ru.renlero.seller.products.editCreate.media.presentation.model.YouTubeContent
import ru.renlero.seller_app.R
import app.core.time.UiText
import app.core.time.UiText.ResourceText

object PickFromYouTubeStates {
    val LOADING = PickFromYouTubeViewState(isLoading = true)

    /**
     * An EMPTY error marks the row as clean, and Confirm in the view model does not stop on it.
     */
    val SINGLE_LINK = PickFromYouTubeViewState(
        content = listOf(
            YouTubeContent(
                link = "https://www.youtube.com/watch?v=3OSJc68H_vA",
                error = UiText.EMPTY
            )
        )
    )

    /**
     * Five entries with the default freeSlots of 5 fill the list, since content.size >= freeSlots,
     * so a SubmitLink on this state would only set the add-link common error.
     */
    val FIVE_LINKS = PickFromYouTubeViewState(
        content = listOf(
            YouTubeContent(
                link = "https://www.youtube.com/watch?v=3OSJc68H_vA",
                error = UiText.EMPTY
            ),
            YouTubeContent(
                link = "https://www.youtube.com/watch?v=3OSJc68H_vA",
                error = UiText.EMPTY
            ),
            YouTubeContent(
                link = "https://www.youtube.com/watch?v=3OSJc68H_vA",
                error = UiText.EMPTY
            ),
            YouTubeContent(
                link = "https://www.youtube.com/watch?v=3OSJc68H_vA",
                error = UiText.EMPTY
            ),
            YouTubeContent(
                link = "https://www.youtube.com/watch?v=3OSJc68H_vA",
                error = UiText.EMPTY
            ),
        )
    )

    /**
     * Matches what checkLinkDuplicate produces: double_link for a repeat within the list, and
     * double_link_in_card for a link already on the product. Either error makes Confirm stop with
     * a common error.
     */
    val LINKS_WITH_DUPLICATES = PickFromYouTubeViewState(
        commonErrorText = ResourceText(R.string.edit_media_pick_from_youtube_common_error_add_link),
        content = listOf(
            YouTubeContent(
                link = "https://www.youtube.com/watch?v=3OSJc68H_vA",
                error = ResourceText(R.string.edit_media_pick_from_youtube_double_link)
            ),
            YouTubeContent(
                link = "https://www.youtube.com/watch?v=3OSJc68H_vA",
                error = ResourceText(R.string.edit_media_pick_from_youtube_double_link_in_card)
            ),
            YouTubeContent(
                link = "https://www.youtube.com/watch?v=3OSJc68H_vA",
                error = ResourceText(R.string.edit_media_pick_from_youtube_double_link)
            ),
            YouTubeContent(
                link = "https://www.youtube.com/watch?v=3OSJc68H_vA",
                error = UiText.EMPTY
            ),
        )
    )
}

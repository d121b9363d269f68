/*
 * Previews the screen in light and dark mode with a screen-wide error text shown together with
 * three links, two of which carry their own error.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.editCreate.media.presentation.model.YouTubeContent
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import app.core.time.UiText

@Preview(showBackground = true, locale = "ru-RU")
@Preview(showBackground = true, locale = "ru-RU", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun PickFromYouTubeLongLinksListWithErrorPreview() {
    OzonTheme {
        // The first entry keeps UiText.EMPTY as its error while the other two carry the same
        // generic error resource the exception handler uses, so rows with and without an error
        // render side by side; handleAction is a no-op, so nothing in the preview reacts.
        PickFromYouTubeScreenContent(
            viewState = PickFromYouTubeViewState(
                isLoading = false,
                commonErrorText = UiText.ResourceText(R.string.edit_media_pick_from_youtube_error),
                content = listOf(
                    YouTubeContent(
                        link = "https://media.example/b790b21e10bb43fad9d1a4a4664b569a?placeholder",
                        error = UiText.EMPTY
                    ),
                    YouTubeContent(
                        link = "https://www.youtube.com/watch?v=W7mwWafpmSk",
                        error = UiText.ResourceText(R.string.edit_media_pick_from_youtube_error)
                    ),
                    YouTubeContent(
                        link = "https://short.example/W7mwWafpmSk",
                        error = UiText.ResourceText(R.string.edit_media_pick_from_youtube_error)
                    ),
                )
            ),
            handleAction = {},
        )
    }
}

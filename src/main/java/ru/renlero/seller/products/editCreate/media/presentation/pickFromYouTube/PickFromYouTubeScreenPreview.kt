/*
 * Previews the screen in light and dark mode with five links of varying form and length, none of
 * them carrying an error, to check how a longer list renders.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.editCreate.media.presentation.model.YouTubeContent
import ru.renlero.uikit.theme.OzonTheme
import app.core.time.UiText

@Preview(showBackground = true, locale = "ru-RU")
@Preview(showBackground = true, locale = "ru-RU", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun PickFromYouTubeScreenPreview() {
    // isLoading is false, commonErrorText is UiText.EMPTY and handleAction ignores every action,
    // so the preview is a static, idle screen in which only the list of links is shown.
    OzonTheme {
        // Every entry uses UiText.EMPTY as its error, which the validation step treats as
        // having no error.
        PickFromYouTubeScreenContent(
            viewState = PickFromYouTubeViewState(
                isLoading = false,
                commonErrorText = UiText.EMPTY,
                content = listOf(
                    YouTubeContent(
                        link = "https://media.example/b790b21e10bb43fad9d1a4a4664b569a?placeholder",
                        error = UiText.EMPTY
                    ),
                    YouTubeContent(
                        link = "https://www.youtube.com/watch?v=W7mwWafpmSk",
                        error = UiText.EMPTY
                    ),
                    YouTubeContent(
                        link = "https://short.example/W7mwWafpmSk",
                        error = UiText.EMPTY
                    ),
                    YouTubeContent(
                        link = "https://links.example/be4",
                        error = UiText.EMPTY
                    ),
                    YouTubeContent(
                        link = "https://video.example/code/W7mwWafpmSk",
                        error = UiText.EMPTY
                    ),
                )
            ),
            handleAction = {},
        )
    }
}

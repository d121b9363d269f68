/*
 * Previews the screen in light and dark mode with two short links and no errors, the short-link
 * counterpart of the long-link preview, so row layout can be compared for both lengths.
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
private fun PickFromYouTubeShortLinksListPreview() {
    OzonTheme {
        // The state is fixed and handleAction is a no-op lambda, so nothing the preview shows can
        // change on interaction.
        PickFromYouTubeScreenContent(
            viewState = PickFromYouTubeViewState(
                isLoading = false,
                commonErrorText = UiText.EMPTY,
                content = listOf(
                    YouTubeContent(
                        link = "https://media.example/be4",
                        error = UiText.EMPTY
                    ),
                    YouTubeContent(
                        link = "https://short.example/be4",
                        error = UiText.EMPTY
                    ),
                )
            ),
            handleAction = {},
        )
    }
}

/*
 * Previews the screen in light and dark mode with a single entry whose link is empty, with no
 * per-link error and no common error.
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
private fun PickFromYouTubeScreenNoLinkPreview() {
    OzonTheme {
        // isLoading is false and handleAction ignores every action, so the preview shows a static,
        // idle screen.
        PickFromYouTubeScreenContent(
            viewState = PickFromYouTubeViewState(
                isLoading = false,
                commonErrorText = UiText.EMPTY,
                content = listOf(
                    YouTubeContent(
                        link = "",
                        error = UiText.EMPTY
                    ),
                )
            ),
            handleAction = {},
        )
    }
}

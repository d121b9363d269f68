/*
 * Renders PickFromYouTubeScreenContent in light and dark mode with a single long link and no
 * errors, so the layout of one long entry can be checked without a view model.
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
private fun PickFromYouTubeLongLinksListPreview() {
    OzonTheme {
        // handleAction is a no-op lambda, so clicks in the preview change nothing and the state
        // stays fixed.
        PickFromYouTubeScreenContent(
            viewState = PickFromYouTubeViewState(
                isLoading = false,
                commonErrorText = UiText.EMPTY,
                content = listOf(
                    YouTubeContent(
                        link = "https://media.example/b790b21e10bb43fad9d1a4a4664b569a?placeholder",
                        error = UiText.EMPTY
                    ),
                )
            ),
            handleAction = {},
        )
    }
}

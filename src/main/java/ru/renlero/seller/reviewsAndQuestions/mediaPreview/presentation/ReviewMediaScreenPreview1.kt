/*
 * Design-time preview that renders the previewPlaying content inside the app theme for the media
 * screen.
 */
package ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.pager.ExperimentalPagerApi
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
@ExperimentalPagerApi
internal fun ReviewMediaScreenPreview() {
    OzonTheme {
        previewPlaying()
    }
}

/*
 * Design-time preview that wraps the previewError content in the app theme so the error pop-up can
 * be viewed.
 */
package ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.pager.ExperimentalPagerApi
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
@OptIn(ExperimentalPagerApi::class)
internal fun ReviewMediaScreenErrorPopUpPreview() {
    OzonTheme {
        previewError()
    }
}

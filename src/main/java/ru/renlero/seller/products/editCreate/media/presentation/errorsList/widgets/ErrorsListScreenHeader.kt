/*
 * Draws the header of the error-list bottom sheet: a slide indicator, then a centered bold title.
 * Fixed gaps are placed before and after the indicator and after the title.
 */
package ru.renlero.seller.products.editCreate.media.presentation.errorsList.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.products.editCreate.media.presentation.errorsList.ErrorsListViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun renderHeader(
    viewState: ErrorsListViewState
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The gaps are 8 before the indicator, 14 between indicator and title, and 6 after the
        // title. All go through columnSpacerHeight, so their unit is whatever that helper applies.
        columnSpacerHeight(8)
        SlideIndicatorColumnScope()
        columnSpacerHeight(14)
        // The title depends on viewState.isVideo. When true it uses the video-specific list title,
        // and otherwise the general errors list title.
        Text(
            text = stringResource(
                if (viewState.isVideo) {
                    R.string.edit_media_errors_video_list_title
                } else {
                    R.string.edit_media_errors_list_title
                }
            ),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyLBold
        )
        columnSpacerHeight(6)
    }
}

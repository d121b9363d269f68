/*
 * Renders the illustration and two centered captions of the link-picking screen, and switches all
 * three between two variants using viewState.isNoLink. ContentImageBox draws the image and then
 * calls TextBox, so the picture always sits above the texts inside the caller's column. Spacers of
 * 32, 8, 12 and 48 surround them.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.PickFromYouTubeViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun ColumnScope.ContentImageBox(
    viewState: PickFromYouTubeViewState,
) {
    columnSpacerHeight(32f)

    // The horizontal padding is applied before aspectRatio, so the square is sized from the width
    // left after 93 dp on each side. In a 360 dp wide column that gives a 174 dp square. No
    // content description is set, so accessibility services treat the image as decorative.
    Image(
        painter = painterResource(
            if (viewState.isNoLink) {
                R.drawable.ic_youtube_no_video_image
            } else {
                R.drawable.ic_youtube_image
            },
        ),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = 93.dp)
            .aspectRatio(1f),
    )

    TextBox(viewState)
}

@Composable
private fun ColumnScope.TextBox(
    viewState: PickFromYouTubeViewState,
) {
    columnSpacerHeight(8f)

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(
                if (viewState.isNoLink) {
                    R.string.edit_media_pick_from_youtube_text_no_link
                } else {
                    R.string.edit_media_pick_from_youtube_text
                },
            ),
            color = OzonTheme.colors.ozTextPrimary,
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.headM,
        )

        columnSpacerHeight(12f)

        Text(
            text = stringResource(
                if (viewState.isNoLink) {
                    R.string.edit_media_pick_from_youtube_secondary_text_no_link
                } else {
                    R.string.edit_media_pick_from_youtube_secondary_text
                },
            ),
            color = OzonTheme.colors.ozTextPrimary,
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.bodyM,
        )
    }

    columnSpacerHeight(48f)
}

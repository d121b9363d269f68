/*
 * Draws the sheet header as a column: a spacer, a slide indicator, another spacer, then a row
 * holding the title and a close icon. The title's string is picked by viewState.isVideo. Clicking
 * the icon sends the header's only action, OnCloseClicked, through onAction.
 */
package ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.EditMediaHintAction
import ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.EditMediaHintViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun EditMediaHintScreenHeader(
    viewState: EditMediaHintViewState,
    onAction: (EditMediaHintAction) -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The 8dp and 11dp spacers set the gaps above and below the slide indicator.
        8.dp.columnSpacerHeight()
        SlideIndicatorColumnScope()
        11.dp.columnSpacerHeight()
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f), the title is measured after the icon and takes all remaining width,
            // so a long title wraps instead of pushing the icon out of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(
                    if (viewState.isVideo) {
                        R.string.edit_media_hint_video_title
                    } else {
                        R.string.edit_media_hint_image_title
                    }
                ),
                style = OzonTheme.typography.headM
            )
            // contentDescription is null, so accessibility services get no label for this
            // clickable icon. clip(CircleShape) comes before clickable, so the touch ripple is
            // bounded by the circle.
            Icon(
                painter = painterResource(R.drawable.ic_m_cross),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { onAction(EditMediaHintAction.OnCloseClicked) },
                tint = OzonTheme.colors.ozTextPrimary,
            )
        }
    }
}

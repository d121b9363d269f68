/*
 * Builds the Compose bottom-sheet content that explains how to add product media, in either a
 * video or an image variant chosen by EditMediaHintState.isVideo. EditMediaHintScreen draws the
 * header, picks VideoHintContent or ImageHintContent for the body, and sends both the close icon
 * and the bottom button through the single onClose callback with different EditMediaHintAction
 * values. Each content function fills string resources from EditMediaHintModel and hands the
 * resulting lines to ItemsHint, which renders a titled, numbered list. The Column's ColumnScope is
 * passed down explicitly so that helpers outside the scope can still call VerticalSpacer on it.
 */
package ru.renlero.seller.products.editCreate.media.presentation.editMediaHint

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.app.android.atoms.v3.holders.cell.indicatorCell.IndicatorCellDivider
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomSheetScrollableContainer
import ru.renlero.seller.products.editCreate.media.presentation.model.EditMediaHintModel
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButton
import ru.renlero.uikit.widgets.VerticalSpacer

/**
 * Renders one titled section: the title, a 4 dp spacer, then one numbered row per string. With an
 * empty list only the title and spacer appear. It takes the caller's ColumnScope because
 * VerticalSpacer is called on that scope.
 */
@Composable
fun ItemsHint(
    columnScope: ColumnScope,
    @StringRes titleRes: Int,
    items: List<String>
) {
    Text(
        modifier = Modifier.padding(start = 16.dp),
        text = stringResource(titleRes),
        style = OzonTheme.typography.bodyLBold
    )
    columnScope.VerticalSpacer(4)
    items.forEachIndexed { index, line ->
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.padding(start = 30.dp),
                text = "${index + 1}.",
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL
            )
            Text(
                modifier = Modifier.padding(start = 12.dp),
                text = line,
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL
            )
        }
        // Separator between items, not after the last one
        if (index < items.lastIndex) IndicatorCellDivider(52)
    }
}

/**
 * Stateless screen that only reads state and reports the user's choice through onClose, so closing
 * the sheet and any follow-up are left to the caller.
 */
@Composable
fun EditMediaHintScreen(
    state: EditMediaHintState,
    onClose: (EditMediaHintAction) -> Unit
) {
    BottomSheetScrollableContainer {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(11)
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = if (state.isVideo)
                    stringResource(R.string.edit_media_hint_video_title)
                else
                    stringResource(R.string.edit_media_hint_image_title),
                style = OzonTheme.typography.headM
            )
            Icon(
                painter = painterResource(R.drawable.ic_m_cross),
                contentDescription = null,
                modifier = Modifier.clickable { onClose(EditMediaHintAction.Close) },
                tint = OzonTheme.colors.ozTextPrimary
            )
        }

        if (state.isVideo)
            // Inside Column, this is the ColumnScope that the content helpers forward to ItemsHint
            // and VerticalSpacer.
            VideoHintContent(this, state.model)
        else
            ImageHintContent(this, state.model)

        AppButton(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            title = if (state.isVideo)
                        stringResource(R.string.edit_media_video_button_name)
                    else
                        stringResource(R.string.edit_media_image_button_name)
        )
        { onClose(EditMediaHintAction.Apply) }

        }
    }
}

/**
 * Builds two sections. The first fills its text with the video names joined by ", " (for example
 * ["a", "b"] gives "a, b"), the banner text and the video count. The second reuses the joined
 * names with the second banner text, adds a fixed line and then the video length.
 */
@Composable
fun VideoHintContent(
    columnScope: ColumnScope,
    model: EditMediaHintModel
) {
    columnScope.VerticalSpacer(16)

    ItemsHint(
        columnScope,
        R.string.edit_media_hint_video_subtitle_one,
        listOf(
            stringResource(
                R.string.edit_media_hint_video_text_one,
                model.videoNames.joinToString(", "),
                model.videoBanner.asString()
            ),
            stringResource(R.string.edit_media_hint_video_text_two, model.videoCount)
        )
    )

    columnScope.VerticalSpacer(24)

    ItemsHint(
        columnScope,
        R.string.edit_media_hint_video_subtitle_two,
        listOf(
            stringResource(
                R.string.edit_media_hint_video_text_two_one,
                model.videoNames.joinToString(", "),
                model.videoSecondBanner.asString()
            ),
            stringResource(R.string.edit_media_hint_video_text_two_two),
            stringResource(R.string.edit_media_hint_video_text_two_three, model.videoLength)
        )
    )
}

/**
 * Uses the same layout as the video variant: a 16 dp top gap, a first section, a 24 dp gap and a
 * second section. Each line is formatted from the image fields of the model.
 */
@Composable
fun ImageHintContent(
    columnScope: ColumnScope,
    model: EditMediaHintModel
) {
    columnScope.VerticalSpacer(16)

    ItemsHint(
        columnScope,
        R.string.edit_media_hint_image_subtitle_one,
        listOf(
            stringResource(
                R.string.edit_media_hint_image_text_one,
                model.imageNames.joinToString(", "),
                model.imageBanner.asString()
            ),
            stringResource(
                R.string.edit_media_hint_image_text_two,
                model.imageCount, model.imageCountSecond
            ),
            stringResource(R.string.edit_media_hint_image_text_three, model.imageCountThird)
        )
    )

    columnScope.VerticalSpacer(24)

    ItemsHint(
        columnScope,
        R.string.edit_media_hint_image_subtitle_two,
        listOf(
            stringResource(
                R.string.edit_media_hint_image_text_one,
                model.imageNames.joinToString(", "),
                model.imageBanner.asString()
            ),
            stringResource(
                R.string.edit_media_hint_image_text_two,
                model.imageCount, model.imageCountSecond
                ),
            stringResource(
                R.string.edit_media_hint_image_text_two_three,
                model.imageFormatLimit
            )
        )
    )
}

@Preview
@Composable
private fun EditMediaHintScreenImagesPreview() {

    OzonTheme {

    }
}

@Preview
@Composable
private fun EditMediaHintScreenVideoPreview() {

    OzonTheme {

    }
}

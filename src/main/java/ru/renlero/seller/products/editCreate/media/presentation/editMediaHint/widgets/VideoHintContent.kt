/*
 * Renders the video part of the media hint inside a column as two titled bullet groups separated
 * by spacers. The first group covers allowed video extensions, the formatted maximum video size
 * and the maximum video count. The second group covers cover rules, with the cover size and count
 * limits. Every value comes from MediaValidationAttrsVO, and the formatted sizes are resolved with
 * resolveCompose.
 */
package ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaValidationAttrsVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun ColumnScope.VideoHintContent(mediaValidationAttrs: MediaValidationAttrsVO) {
    columnSpacerHeight(16)
    // The extension list is joined with ", ", so ["mp4", "mov"] appears as "mp4, mov" in the
    // resource text, next to the resolved size.
    ItemsHint(
        title = R.string.edit_media_hint_video_subtitle_one,
        items = listOf(
            stringResource(
                R.string.edit_media_hint_video_text_one,
                mediaValidationAttrs.videoFileExtensions.joinToString(", "),
                mediaValidationAttrs.formattedMaxVideoFileSize.resolveCompose()
            ),
            stringResource(R.string.edit_media_hint_video_text_two, mediaValidationAttrs.maxVideosCount)
        )
    )
    columnSpacerHeight(24)
    // This cover group reuses videoFileExtensions for its extension text but takes its size and
    // count limits from the cover-specific fields.
    ItemsHint(
        title = R.string.edit_media_hint_video_subtitle_two,
        items = listOf(
            stringResource(
                R.string.edit_media_hint_video_text_two_one,
                mediaValidationAttrs.videoFileExtensions.joinToString(", "),
                mediaValidationAttrs.formattedMaxVideoCoverFileSize.resolveCompose()
            ),
            stringResource(R.string.edit_media_hint_video_text_two_two),
            stringResource(
                R.string.edit_media_hint_video_text_two_three,
                mediaValidationAttrs.maxVideoCoversCount
            )
        )
    )
}

/*
 * Builds the image hint body as two numbered sections, each drawn by ItemsHint and filled with
 * strings formatted from the limits in mediaValidationAttrs. Both sections share their first two
 * lines: allowed extensions with the maximum file size, then minimum and maximum width. They
 * differ only in the third line, which formats maxImagesCount in the first section and
 * maxColorSamplesCount in the second.
 */
package ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaValidationAttrsVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun ColumnScope.ImageHintContent(mediaValidationAttrs: MediaValidationAttrsVO) {
    16.dp.columnSpacerHeight()

    // Extensions are joined with a comma and a space, so a list of jpg and png is inserted as
    // "jpg, png".
    val firstItems = listOf(
        stringResource(
            R.string.edit_media_hint_image_text_one,
            mediaValidationAttrs.imageFileExtensions.joinToString(", "),
            mediaValidationAttrs.formattedMaxImageFileSize.resolveCompose()
        ),
        stringResource(
            R.string.edit_media_hint_image_text_two,
            mediaValidationAttrs.minImageWidth,
            mediaValidationAttrs.maxImageWidth
        ),
        stringResource(
            R.string.edit_media_hint_image_text_three,
            mediaValidationAttrs.maxImagesCount
        )
    )
    ItemsHint(
        title = R.string.edit_media_hint_image_subtitle_one,
        firstItems
    )
    // The 24dp spacer separates the two sections, while the 16dp at the top separates the body
    // from the header.
    24.dp.columnSpacerHeight()
    ItemsHint(
        title = R.string.edit_media_hint_image_subtitle_two,
        listOf(
            stringResource(
                R.string.edit_media_hint_image_text_one,
                mediaValidationAttrs.imageFileExtensions.joinToString(", "),
                mediaValidationAttrs.formattedMaxImageFileSize.resolveCompose()
            ),
            stringResource(
                R.string.edit_media_hint_image_text_two,
                mediaValidationAttrs.minImageWidth,
                mediaValidationAttrs.maxImageWidth
            ),
            stringResource(
                R.string.edit_media_hint_image_text_two_three,
                mediaValidationAttrs.maxColorSamplesCount
            )
        )
    )
}

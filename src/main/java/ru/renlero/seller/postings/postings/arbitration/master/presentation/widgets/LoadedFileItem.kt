/*
 * Draws one row for an uploaded file: a thumbnail, the file name and a status line, and at the
 * trailing end either a loading indicator or a delete button. All displayed data comes from a
 * FileVO. The only user action, removal, is sent upward as an ArbitrationEvent carrying the file
 * id, so the file list changes outside this composable. ProgressIndicator is a BoxScope extension
 * so it can align itself inside the trailing Box, and createPreviewFile supplies sample data for
 * the preview.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation.widgets

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.arbitration.master.presentation.ArbitrationEvent
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileModeVO
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondary
import ru.renlero.uikit.widgets.AsyncImage
import ru.renlero.uikit.widgets.HorizontalSpacer
import ru.renlero.uikit.widgets.VerticalSpacer
import ru.renlero.seller_app.R
import app.core.time.UiText

@Composable
internal fun LoadedFileItem(fileItem: FileVO, onAction: (ArbitrationEvent) -> Unit) {
    // The secondary background covers the whole column, including the bottom spacer, so the gap
    // under the row keeps the same colour.
    Column(
        modifier = Modifier
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = RectangleShape
            )
    ) {
        // SpaceBetween pushes the file info to the start and the action to the end, and the 16dp
        // horizontal padding insets both from the edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The box has a fixed size from a dimension resource and is clipped to 6dp
                // corners. Its 6dp padding sets the thumbnail inside the backdrop colour.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.preview_file_size))
                        .clip(RoundedCornerShape(6.dp))
                        .background(OzonTheme.colors.ozParandja)
                        .padding(6.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The preview may be null, so a non-null empty model is passed instead,
                    // together with the gallery icon as placeholder.
                    AsyncImage(
                        modifier = Modifier.clip(RoundedCornerShape(6.dp)),
                        model = fileItem.preview ?: "",
                        contentScale = ContentScale.Crop,
                        placeholder = R.drawable.ic_m_gallery_light_gray
                    )
                }
                HorizontalSpacer(16.dp)
                // weight(1f) gives the name and status column the width left after the thumbnail
                // and spacer in the inner row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = fileItem.fileName.resolveCompose(),
                        style = OzonTheme.typography.bodyLBold,
                        color = OzonTheme.colors.ozTextPrimary
                    )
                    // The status text is a string resource id and its colour is resolved from the
                    // model, so the row never picks the wording or colour itself.
                    Text(
                        text = stringResource(id = fileItem.statusTextRes),
                        style = OzonTheme.typography.bodyM,
                        color = fileItem.descriptionColor.resolve()
                    )
                }
            }
            HorizontalSpacer(16.dp)
            Box(contentAlignment = Alignment.Center) {
                // Only LOADING shows the indicator. Every other mode shows the trash button, so a
                // file cannot be removed while it is loading.
                if (fileItem.mode == FileModeVO.LOADING) {
                    ProgressIndicator(mode = fileItem.mode)
                } else {
                    // The click only emits OnRemoveLoadedFile with this file's id. The receiver of
                    // onAction decides what removal does.
                    AppButtonLSecondary(
                        iconRes = R.drawable.ic_m_trash_bin,
                        onClick = {
                            onAction(
                                ArbitrationEvent.OnRemoveLoadedFile(
                                    fileItem.id
                                )
                            )
                        }
                    )
                }
            }
        }
        // This 8dp spacer separates consecutive rows.
        VerticalSpacer(8.dp)
    }
}

/**
 * The BoxScope receiver is needed for Modifier.align. Visibility follows mode, fading in when it
 * becomes LOADING and out when it leaves it.
 */
@Composable
fun BoxScope.ProgressIndicator(mode: FileModeVO) {
    AnimatedVisibility(
        visible = mode == FileModeVO.LOADING,
        modifier = Modifier.align(Alignment.Center),
        enter = fadeIn(), exit = fadeOut()
    ) {
    }
}

/**
 * The sample file has an empty id, a fixed plain-text name and a blank 100×100 ARGB bitmap, so the
 * row can be previewed in any mode without real data.
 */
fun createPreviewFile(mode: FileModeVO) = FileVO(
    id = "",
    fileName = UiText.PlainText("Имя файла.тип"),
    preview = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888),
    mode = mode
)

@Preview(showBackground = true)
@Composable
private fun FileLoadedItemPreview() {
    OzonTheme {
        // CONTENT mode renders the trash button; the empty lambda ignores clicks.
        LoadedFileItem(createPreviewFile(FileModeVO.CONTENT)) {}
    }
}

/*
 * Renders the photo section of the media editor. A header shows a title, a subtitle and an edit
 * button, and below it a wrapping grid shows one tile per photo, followed by an add button. The
 * composable holds no state of its own and redraws entirely from viewState. Every tap or upload
 * outcome becomes an EditMediaAction passed up through onAction. The isReadOnly flag both hides
 * the edit button and turns off editing on each tile.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.edit_media.EditMediaAction
import ru.renlero.seller_app.products.presentation.detail.edit_media.EditMediaViewState
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppIconButton
import ru.renlero.uikit.widgets.AppIconButtonStyle
import media.UploadState

@Composable
fun EditMediaPhotosGrid(
    modifier: Modifier = Modifier,
    viewState: EditMediaViewState,
    onAction: (EditMediaAction) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
        ) {
            // weight(1f) lets the text column take all width the button leaves, so long titles
            // wrap instead of pushing the button off the row.
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                Text(
                    text = stringResource(id = R.string.edit_media_photo_title),
                    style = OzonTheme.typography.title
                )
                Text(
                    text = stringResource(id = R.string.edit_media_photo_subtitle),
                    modifier = Modifier
                        .padding(top = 4.dp),
                    color = OzonTheme.color.textSecondary,
                    style = OzonTheme.typography.subtitle
                )
            }
            // The start padding sits on the animated container, so the gap vanishes together with
            // the button when isReadOnly turns true.
            AnimatedVisibility(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .align(Alignment.CenterVertically),
                visible = !viewState.isReadOnly,
                enter = scaleIn() + fadeIn(),
                exit = scaleOut() + fadeOut()
            ) {
                AppIconButton(
                    style = AppIconButtonStyle.Secondary,
                    onClick = { onAction(EditMediaAction.EditPhotosClick) },
                    icon = R.drawable.ic_edit_14
                )
            }
        }
        FlowRow(
            modifier = Modifier
                .padding(horizontal = 12.dp)
        ) {
            // Only the tile at index 0 gets isFirst, so with three photos exactly one is flagged.
            // onUploaded reads photo.uploadState when the callback fires. Uploaded forwards its
            // url, Failed sends UploadFailed, and any other state sends nothing.
            viewState.photos.forEachIndexed { index, photo ->
                PhotoItem(
                    photo = photo,
                    isFirst = index == 0,
                    isEditable = !viewState.isReadOnly,
                    onUploaded = {
                        when (val state = photo.uploadState) {
                            is UploadState.Uploaded -> onAction(
                                EditMediaAction.PhotoUploaded(state.url)
                            )

                            is UploadState.Failed -> onAction(EditMediaAction.UploadFailed)

                            else -> Unit
                        }
                    },
                    onDelete = { id ->
                        onAction(EditMediaAction.DeletePhoto(id))
                    }
                )
            }
            // At most 15 photos; the add button disappears once the limit is reached
            if (viewState.photos.size < 15) {
                // As the last child of the FlowRow, the button wraps after the final photo. With
                // 14 photos it shows; with 15 it is hidden.
                AddItemButton(
                    onClick = { onAction(EditMediaAction.AddPhotoClick) }
                )
            }
        }
    }
}

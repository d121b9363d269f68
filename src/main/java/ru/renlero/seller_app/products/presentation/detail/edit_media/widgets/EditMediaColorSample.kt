/*
 * Shows the color-sample section of a media editing screen: a title row with an edit button, then
 * either the current sample photo or a tile for adding one. All data comes from
 * EditMediaViewState, and every tap goes back up as an EditMediaAction through onAction. The only
 * state this code keeps itself is the remembered last sample used while the photo animates out.
 * The photo and the add tile take turns with scale-and-fade animations, driven by whether
 * colorSample is null.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.edit_media.EditMediaAction
import ru.renlero.seller_app.products.presentation.detail.edit_media.EditMediaViewState
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonVariant
import ru.renlero.uikit.widgets.AppIconButton
import media.UploadState

/**
 * The modifier is applied only to the outer Column, so callers can position the whole section but
 * cannot style its inner rows.
 */
@Composable
fun EditMediaColorSample(
    modifier: Modifier = Modifier,
    viewState: EditMediaViewState,
    onAction: (EditMediaAction) -> Unit
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(16.dp),
        ) {
            // Weight 1f gives the text column all width the button does not need, which pins the
            // button to the row's end.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = stringResource(R.string.edit_media_color_title),
                    style = OzonTheme.typography.title
                )
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(R.string.edit_media_color_subtitle),
                    style = OzonTheme.typography.subtitle,
                    color = OzonTheme.colors.textSecondary
                )
            }
            // The edit button is shown only while isEditMode is false, and it animates out when
            // edit mode turns on.
            AnimatedVisibility(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .align(Alignment.CenterVertically),
                visible = !viewState.isEditMode,
                enter = scaleIn() + fadeIn(),
                exit = scaleOut() + fadeOut()
            ) {
                AppIconButton(
                    variant = AppButtonVariant.Secondary,
                    iconRes = R.drawable.ic_s_edit,
                    onClick = { onAction(EditMediaAction.EditPhotosClick) }
                )
            }
        }
        // The Box stacks the photo and the add tile in the same spot, because their visibilities
        // use opposite conditions on colorSample. This lets one animate out while the other
        // animates in.
        Box() {
            // The last non-null sample is kept, so when the sample becomes null the exit animation
            // still composes this content with the previous photo and the item animates out.
            val lastSample = remember { mutableStateOf(viewState.colorSample) }
            // The remember call has no key, so its initial value is used only on first
            // composition. After that, this line updates it on each recomposition while a sample
            // exists. Example: sample A, then null, leaves lastSample holding A.
            viewState.colorSample?.let { lastSample.value = it }
            (viewState.colorSample ?: lastSample.value).let { photo ->
                AnimatedVisibility(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    visible = viewState.colorSample != null,
                    enter = scaleIn() + fadeIn(),
                    exit = scaleOut() + fadeOut()
                ) {
                    // Needed for the smart cast, since the sample type is nullable.
                    if (photo != null) {
                        // Dragging follows edit mode. A photo click is dispatched by upload state:
                        // Success sends PhotoUploaded with its remoteId, Error sends UploadFailed,
                        // and any other state ignores the click. The remove callback sends
                        // ItemClick.
                        PhotoItem(
                            item = photo,
                            isCoverImage = false,
                            isDragAvailable = viewState.isEditMode,
                            onImageClick = {
                                photo.uploadState.let { uploadState ->
                                    when (uploadState) {
                                        is UploadState.Success -> onAction(
                                            EditMediaAction.PhotoUploaded(
                                                remoteId = uploadState.remoteId
                                            )
                                        )
                                        is UploadState.Error -> onAction(EditMediaAction.UploadFailed)
                                        else -> Unit
                                    }
                                }
                            },
                            onRemoveClick = {
                                onAction(EditMediaAction.ItemClick)
                            }
                        )
                    }
                }
            }
            // The add tile is visible only while there is no sample. When a sample arrives, it
            // plays its exit animation as the photo enters.
            AnimatedVisibility(
                modifier = Modifier.padding(horizontal = 12.dp),
                visible = viewState.colorSample == null,
                enter = scaleIn() + fadeIn(),
                exit = scaleOut() + fadeOut()
            ) {
                AddItem(
                    onClick = {
                        onAction(EditMediaAction.AddItemClick)
                    }
                )
            }
        }
    }
}

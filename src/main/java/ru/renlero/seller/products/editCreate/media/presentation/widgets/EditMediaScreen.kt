/*
 * Draws the product media editing screen as a column with a navigation bar, a middle area picked
 * by the load mode, a divider and a bottom button. The view state is only read here. Every input
 * becomes a MediaAction passed to onAction, so all state changes happen in the caller. The mode
 * shows one of two retry error messages, the scrollable media list, or the list under a
 * click-blocking progress overlay, and any other mode leaves the middle empty. The launcher is
 * only forwarded to MediaScrollableContent.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaLoadState
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithClose

@Composable
fun EditMediaScreen(
    viewState: MediaViewState,
    launcher: ActivityResultLauncher<Intent>?,
    onAction: (MediaAction) -> Unit,
) = Column(
    Modifier
        .background(color = OzonTheme.colors.ozBgSecondary)
        .testTag("products_edit_create_media_screen"),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The close control is shown only while mediaInEdit is true, and it sends SaveClick rather
    // than a plain close. Back always sends BackClick.
    NavigationBarWithClose(
        title = stringResource(R.string.product_detail_edit_product_media_title),
        isCloseVisible = viewState.mediaInEdit,
        onCloseClick = { onAction(MediaAction.SaveClick) },
        onBackClick = { onAction(MediaAction.BackClick) },
        testTag = "products_edit_create_media_title",
    )
    when (viewState.mode) {
        // Both Notice modes share one error layout with a Retry action. Idle uses the
        // no-connection title, and Busy uses the generic load-error title.
        MediaLoadState.Notice.Idle -> {
            ErrorMessageWithAction(
                title = R.string.error_no_connection_title,
                image = R.drawable.errors,
                subtitle = R.string.error_check_connection_and_refresh,
                buttonText = R.string.error_refresh_label,
            ) { onAction(MediaAction.Retry) }
        }

        MediaLoadState.Notice.Busy -> {
            ErrorMessageWithAction(
                title = R.string.error_load_data,
                image = R.drawable.errors,
                subtitle = R.string.error_check_connection_and_refresh,
                buttonText = R.string.error_refresh_label,
            ) { onAction(MediaAction.Retry) }
        }

        MediaLoadState.Empty -> {
            // weight(1f) gives the list the height left over in the column, which keeps the
            // divider and button pinned beneath it.
            Box(modifier = Modifier.weight(1f)) {
                MediaScrollableContent(viewState, launcher, onAction = onAction)
            }
        }

        is MediaLoadState.Loading -> {
            Box(modifier = Modifier.weight(1f)) {
                // The cast holds because this branch matched Loading. With showContent false, only
                // the overlay and spinner are drawn.
                if ((viewState.mode as MediaLoadState.Loading).showContent) {
                    MediaScrollableContent(viewState, launcher, onAction = onAction)
                }
                // Overlay that swallows clicks while loading
                androidx.compose.animation.AnimatedVisibility(
                    visible = true,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(OzonTheme.colors.ozWhiteOverlay2)
                        .composed {
                            // composed lets remember run inside the modifier, so the interaction
                            // source survives recomposition. A clickable with no indication and an
                            // empty handler consumes taps, so nothing under the overlay reacts
                            // while loading.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = true,
                                onClick = {}
                            )
                        },
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut(),
                ) {
                    // visible is fixed at true, so the overlay and its centered spinner stay for
                    // as long as this branch is composed.
                    Progress(Modifier.align(Alignment.Center))
                }
            }
        }

        else -> {}
    }

    // The divider and button are drawn in every mode, including the error modes and the unmatched
    // ones.
    androidx.compose.material.Divider(color = OzonTheme.colors.ozSeparator)

    // The button is enabled when the mode is not Loading and canEdit is true. The click checks
    // canEdit again and also requires the Empty mode, so in any other mode an enabled button sends
    // nothing.
    AppButtonLWithSubtitle(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
            .testTag("products_edit_create_media_confirm_button"),
        enabled = viewState.mode !is MediaLoadState.Loading
            && viewState.canEdit,
        text = stringResource(
            if (viewState.mediaInEdit) R.string.edit_media_bottom_edit_button else R.string.edit_media_bottom_button
        ),
        backgroundColor = if (viewState.mediaInEdit) {
            // mediaInEdit picks both the accent and the label: secondary accent with the edit
            // label, otherwise primary accent with the add label.
            OzonTheme.colors.ozAccentSecondary
        } else {
            OzonTheme.colors.ozAccentPrimary
        },
        onClick = {
            if (viewState.mode == MediaLoadState.Empty && viewState.canEdit) {
                // Sends EditMedia when mediaInEdit is true and AddMedia otherwise, matching the
                // label shown.
                onAction(
                    if (viewState.mediaInEdit) {
                        MediaAction.EditMedia
                    } else {
                        MediaAction.AddMedia
                    }
                )
            }
        },
    )
}

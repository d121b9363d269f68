/*
 * Shows the bottom sheet for picking a video from YouTube. The sheet records its own measured size
 * into local state. While the view state is loading, that height sizes a progress loader.
 * Otherwise it shows an image box or a link box, chosen by whether the content is empty, followed
 * by two buttons that pass SubmitLink and Confirm to the caller through onAction.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.PickFromYouTubeAction
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.PickFromYouTubeViewState
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomSheetContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun PickFromYouTubeScreen(viewState: PickFromYouTubeViewState, onAction: (PickFromYouTubeAction) -> Unit) {
    // Starts at 0x0 and is only filled in after the first layout pass, so the first loading frame
    // uses zero for the measured height.
    var size by remember { mutableStateOf(IntSize(0, 0)) }
    BottomSheetContainer(
        modifier = Modifier.padding(horizontal = 16.dp).onGloballyPositioned {
            // Writing this state recomposes the loader with the new height; the padding is
            // horizontal only, so the reported height is the sheet's full height.
            size = it.size
        },
        headerContent = { PickFromYouTubeScreenHeader(onAction) },
        content = {
            if (viewState.isLoading) {
                // The loader takes the measured sheet height minus a fixed offset
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((AppUtils.pxToDp(size.height) - 60.3).dp),
                ) {
                    Progress()
                }
            } else {
                // Empty content shows the image box, which gets only the view state; any other
                // content shows the link box, which can also send actions.
                if (viewState.content.isEmpty()) ContentImageBox(viewState)
                else ContentLinkBox(viewState, onAction)
                // The primary button sends SubmitLink; the link itself is not passed with the
                // action.
                AppButtonLWithSubtitle(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = ru.renlero.seller_app.R.string.edit_media_pick_from_youtube_button),
                    backgroundColor = OzonTheme.colors.ozCtrlPrimary,
                    textColor = OzonTheme.colors.ozCtrlPrimaryPale,
                ) { onAction(PickFromYouTubeAction.SubmitLink) }
                columnSpacerHeight(16f)
                // This button, labelled with the save string, sends Confirm.
                AppButtonLWithSubtitle(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = ru.renlero.seller_app.R.string.product_detail_edit_save_button_label),
                    textColor = OzonTheme.colors.ozCtrlPrimary,
                    onClick = { onAction(PickFromYouTubeAction.Confirm) },
                )
                // Keeps a 16-unit gap below the last button, matching the gap between the two
                // buttons.
                columnSpacerHeight(16f)
            }
        },
    )
}

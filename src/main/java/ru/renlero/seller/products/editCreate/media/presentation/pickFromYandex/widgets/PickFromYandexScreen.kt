/*
 * Draws the bottom sheet body: the header, a link field, a hint line and a confirm button, each
 * choosing video or image wording from isVideo. State flows in only through viewState, and user
 * input flows out only through onAction: edits send OnInputLink and the button sends Close.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex.PickFromYandexAction
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex.PickFromYandexViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomSheetContainer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.HintEditText

@Composable
internal fun PickFromYandexScreen(
    viewState: PickFromYandexViewState,
    onAction: (PickFromYandexAction) -> Unit
) {
    BottomSheetContainer(headerContent = {
        PickFromYandexScreenHeader(
            viewState = viewState,
            onAction = onAction
        )
    }) {
        // The field shows viewState.link, so typed text appears only after the view model copies
        // it into a new state.
        HintEditText(
            text = viewState.link,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
            hint = stringResource(R.string.edit_media_pick_from_yandex_hint),
            onTextChange = remember(onAction) {
                { text: String -> onAction(PickFromYandexAction.OnInputLink(text)) }
            }
        )

        // The secondary hint under the field uses wider side padding than the field itself.
        Text(
            text = if (viewState.isVideo) {
                stringResource(R.string.edit_media_pick_from_yandex_video_hint2)
            } else {
                stringResource(R.string.edit_media_pick_from_yandex_hint2)
            },
            modifier = Modifier.padding(start = 28.dp, top = 4.dp, end = 28.dp),
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextQuaternary,
        )

        AppButtonLWithSubtitle(
            modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 16.dp, vertical = 16.dp),
            enabled = viewState.link.isNotEmpty(),
            text = if (viewState.isVideo) {
                stringResource(R.string.edit_media_pick_from_yandex_video_button)
            } else {
                stringResource(R.string.edit_media_pick_from_yandex_button)
            },
            onClick = remember(onAction) { { onAction(PickFromYandexAction.Close) } }
        )
    }
}

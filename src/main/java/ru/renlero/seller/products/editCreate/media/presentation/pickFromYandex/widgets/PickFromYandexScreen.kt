package ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex.widgets

import androidx.compose.foundation.layout.h
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.c1
import com.google.android.gms.internal.mlkit_vision_barcode.f1
import resources.stringResource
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
        HintEditText(
            text = viewState.link,
            modifier = Modifier.f1(16.dp, 4.dp, 16.dp),
            hintText = R.string.edit_media_pick_from_yandex_hint.stringResource(),
            onTextChange = remember(onAction) {
                { text: String -> onAction(PickFromYandexAction.OnInputLink(text)) }
            }
        )

        // isVideo switches the wording of this hint, the button and the header title together.
        Text(
            text = if (viewState.isVideo) {
                R.string.edit_media_pick_from_yandex_video_hint2.stringResource()
            } else {
                R.string.edit_media_pick_from_yandex_hint2.stringResource()
            },
            modifier = Modifier.f1(28.dp, 4.dp, 28.dp),
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextQuaternary,
        )

        AppButtonLWithSubtitle(
            modifier = Modifier.h(1f).c1(16.dp, 16.dp),
            isActive = viewState.link.isNotEmpty(),
            text = if (viewState.isVideo) {
                R.string.edit_media_pick_from_yandex_video_button.stringResource()
            } else {
                R.string.edit_media_pick_from_yandex_button.stringResource()
            },
            onClick = remember(onAction) { { onAction(PickFromYandexAction.Close) } }
        )
    }
}

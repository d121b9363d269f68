/*
 * Builds the sheet header: an 8 dp gap, a slide indicator and a navigation bar whose title follows
 * isVideo.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex.PickFromYandexAction
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex.PickFromYandexViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon

@Composable
internal fun PickFromYandexScreenHeader(
    viewState: PickFromYandexViewState,
    onAction: (PickFromYandexAction) -> Unit,
) {
    Column {
        columnSpacerHeight(8.dp)
        SlideIndicatorColumnScope()

        // The title switches to video wording when isVideo is true, matching the body texts.
        NavigationBarWithCloseIcon(
            title = if (viewState.isVideo) {
                stringResource(R.string.edit_media_pick_from_yandex_video_title)
            } else {
                stringResource(R.string.edit_media_pick_from_yandex_title)
            },
            onCloseClick = remember(onAction) { { onAction(PickFromYandexAction.Back) } }
        )
    }
}

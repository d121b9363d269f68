/*
 * Builds the screen's top bar as a Column holding a small spacer, the slide indicator and a
 * navigation bar with a centered title.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.PickFromYouTubeAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon

@Composable
internal fun PickFromYouTubeScreenHeader(
    onAction: (PickFromYouTubeAction) -> Unit,
) {

    Column {
        columnSpacerHeight(8f)

        SlideIndicatorColumnScope()

        NavigationBarWithCloseIcon(
            centerTitle = stringResource(R.string.edit_media_pick_from_youtube_many_link_title),
            onCloseClick = { onAction(PickFromYouTubeAction.Back) },
        )
    }
}

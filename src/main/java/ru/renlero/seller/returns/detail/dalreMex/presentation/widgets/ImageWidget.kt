package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexAction
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.renlero.seller.returns.common.presentation.widget.ImageWithParanja
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem

/**
 * The picture at url, as the returns' photos are drawn; a tap sends its url, and the host opens the photo.
 */
@Composable
fun ImageWidget(
    content: DalreMexItem.VLImageVO, onAction: (DalreMexAction) -> Unit
) {
    ImageWithParanja(
        modifier = Modifier
            .clickable { onAction(DalreMexAction.ImageClick(content.url)) }
            .testTag("dalre_mex_image"),
        imageUrl = content.url,
    )
}

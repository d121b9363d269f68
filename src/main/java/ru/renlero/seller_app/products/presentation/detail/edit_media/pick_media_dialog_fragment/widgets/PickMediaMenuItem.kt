/*
 * Renders one tappable row of the pick-media menu, showing an optional icon and a title taken from
 * the PickMediaItem's resources. A tap turns the item into the matching PickMediaEvent and passes
 * it to onAction. The row is clipped to rounded corners before clickable is applied, so the press
 * ripple stays inside the rounded shape.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.pick_media_dialog_fragment.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.products.presentation.detail.edit_media.pick_media_dialog_fragment.PickMediaAction
import ru.renlero.seller_app.products.presentation.detail.edit_media.pick_media_dialog_fragment.PickMediaItem
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun PickMediaMenuItem(pickMediaItem: PickMediaItem, onAction: (event: PickMediaAction.PickMediaEvent) -> Unit) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable {
                // The when has no else branch, so it covers every PickMediaItem value, and a new
                // value will not compile until it gets its own event here.
                onAction(
                    when (pickMediaItem) {
                        PickMediaItem.CAMERA -> PickMediaAction.PickMediaEvent.Camera
                        PickMediaItem.GALLERY -> PickMediaAction.PickMediaEvent.Gallery
                        PickMediaItem.LINK -> PickMediaAction.PickMediaEvent.Link
                        PickMediaItem.YOUTUBE_LINK -> PickMediaAction.PickMediaEvent.YoutubeLink
                    }
                )
            }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon is drawn only when iconRes is non-null. Its contentDescription is null, so
        // accessibility services announce only the title.
        pickMediaItem.iconRes?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = OzonTheme.colors.icon
            )
        }
        // weight(1f) lets the title take all the width the icon leaves, so long titles wrap rather
        // than push the row wider.
        Text(
            text = stringResource(pickMediaItem.titleRes),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(
                    start = if (pickMediaItem.iconRes != null) {
                        12.dp
                    } else {
                        // Without an icon, the title gets a 36dp start inset in place of the 12dp
                        // gap it would have after the icon.
                        36.dp
                    }
                ),
            color = OzonTheme.colors.icon,
            style = OzonTheme.typography.body
        )
    }
}

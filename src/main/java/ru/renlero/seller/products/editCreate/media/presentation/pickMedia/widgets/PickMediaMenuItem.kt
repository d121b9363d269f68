/*
 * Draws one row of the media picker menu. The row is a tappable rounded container that turns its
 * PickMediaItem into the matching PickMediaAction and passes it to onAction. It shows an optional
 * icon followed by the item's label. The label's indentation depends on whether the item has an
 * icon, so rows with and without icons can sit in one list.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickMedia.widgets

import androidx.compose.foundation.clickable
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
import ru.renlero.seller.products.editCreate.media.presentation.pickMedia.PickMediaAction
import ru.renlero.seller.products.editCreate.media.presentation.pickMedia.PickMediaItem
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun PickMediaMenuItem(
    pickMediaItem: PickMediaItem,
    onAction: (PickMediaAction) -> Unit
) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable {
                // One action per item; the view model decides from the action what to log and
                // which router call to make.
                when (pickMediaItem) {
                    PickMediaItem.CAMERA -> {
                        onAction(PickMediaAction.OnCameraSelected)
                    }

                    PickMediaItem.YANDEX -> {
                        onAction(PickMediaAction.OnYandexSelected)
                    }

                    PickMediaItem.YOUTUBE -> {
                        onAction(PickMediaAction.OnYoutubeSelected)
                    }

                    PickMediaItem.GALLERY -> {
                        onAction(PickMediaAction.OnGallerySelected)
                    }

                    PickMediaItem.CANCEL -> {
                        onAction(PickMediaAction.OnCancel)
                    }
                }
            }
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        val icon = pickMediaItem.iconResource
        // The icon is decorative, with no content description, and is skipped when the item has no
        // icon resource.
        if (icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                tint = OzonTheme.colors.ozTextPrimary,
            )
        }
        // weight(1f) lets the label take all row width left after the icon.
        Text(
            text = stringResource(id = pickMediaItem.textResource),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(
                    start = if (pickMediaItem.iconResource != null) {
                        // Example: an item with an icon gets 12dp after it, while one without gets
                        // 36dp from the row's padded start, so its label is pushed in rather than
                        // sitting at the edge.
                        12.dp
                    } else {
                        36.dp
                    },
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                ),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL,
        )
    }
}

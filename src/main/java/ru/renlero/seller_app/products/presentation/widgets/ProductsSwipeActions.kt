/*
 * Draws the action button revealed behind a product row: it archives a product that is not
 * archived and restores one that is. The item's isArchived and isActive flags pick the icon,
 * label, content color and background. A click passes item.id to the matching callback. The icon
 * is tinted with the content color through a platform color filter chosen by API level.
 */
package ru.renlero.seller_app.products.presentation.widgets

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.products.presentation.master.ProductItemState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme

/** Кнопка swipe-действия: архивация товара или его восстановление из архива. */
@Composable
fun ProductsSwipeActions(item: ProductItemState, onArchiveClicked: (String) -> Unit, onRestoreClicked: (String) -> Unit) {
    val colors = LocalOzonSemanticColors.current
    val isArchived = item.isArchived
    // The content color is secondary for archived or inactive items and primary otherwise. For
    // example, isArchived=false and isActive=false gives secondary.
    val activeColor = if (item.isArchived || !item.isActive) colors.actionContentSecondary
    else colors.actionContentPrimary
    val textColor = activeColor
    // Archived items get the step-forward icon and the restore label. All other items get the
    // archive icon and label.
    var iconRes = if (isArchived) R.drawable.ic_m_step_forward
    else R.drawable.ic_m_archive
    var textRes = if (isArchived) R.string.product_restore_action
    else R.string.product_archive_action

    // There are three background cases. A product that is not archived and active gets the archive
    // background. One that is not archived and inactive gets a fixed yellow. An archived product
    // gets the restore background whatever its isActive value.
    var buttonColor = if (!isArchived) {
        if (item.isActive) colors.actionBackgroundArchive
        // Жёлтый фон для неактивного товара.
        else Color(0xFFFFB800)
    } else colors.actionBackgroundRestore

    Row(
        modifier = Modifier.fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keyed on the item and both callbacks, so the click lambda is rebuilt when any of them
        // changes. The branch reads isArchived from the captured item when the click happens.
        val onClick = remember(item, onRestoreClicked, onArchiveClicked) {
            {
                if (item.isArchived) onRestoreClicked(
                    item.id
                )
                else onArchiveClicked(item.id)
            }
        }
        // weight(1F) makes the Box take all the width the Row gives it, and clickable spans that
        // whole colored area.
        Box(
            modifier = Modifier
                .clickable(onClick = onClick)
                .background(buttonColor)
                .weight(1F)
                .fillMaxHeight(),
        ) {
            // The Column is aligned to the Box's end with 14 dp end padding, so the icon and label
            // sit near the right edge and are centered vertically.
            Column(
                modifier = Modifier
                    .padding(end = 14.dp)
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val iconPainter = painterResource(iconRes)
                // BlendModeColorFilter needs API 29 (Q), so older versions fall back to
                // PorterDuffColorFilter. Both use SRC_IN, which fills the icon's drawn shape with
                // textColor.
                val iconColorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    BlendModeColorFilter(
                        textColor.toArgb(),
                        BlendMode.SRC_IN
                    )
                } else {
                    val tintArgb = textColor.toArgb()
                    PorterDuffColorFilter(
                        tintArgb,
                        PorterDuff.Mode.SRC_IN
                    )
                }
                // The icon has no content description, and the Text below supplies the visible
                // label.
                Image(
                    painter = iconPainter,
                    contentDescription = null,
                    colorFilter = iconColorFilter.asComposeColorFilter(),
                )
                Text(
                    text = stringResource(textRes),
                    color = textColor,
                    style = OzonTheme.typography.caption,
                )
            }
        }
    }
}

@Preview
@Composable
private fun ProductsActionsPreview() {
    OzonTheme {
    }
}

/*
 * Adds a single lazy-list item for a requirements header: a top spacer and divider, a clickable
 * 52dp row with an info icon, the given title and a disclosure arrow, and a 16dp background strip
 * below. Tapping the row reports the passed expanded flag through onAction as
 * OnRequirementsBlockClick. The block itself keeps no expanded state.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.lazyItemSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

/**
 * titleRes must be a string resource id. initialExpanded is only forwarded to the click, so the
 * caller has to pass the current value for the tap to report the right flag.
 */
fun LazyListScope.requirementsBlock(
    @StringRes titleRes: Int,
    initialExpanded: Boolean,
    onAction: (MediaAction) -> Unit,
) {
    item {
        lazyItemSpacerHeight(16.dp)

        Divider(color = OzonTheme.colors.ozSeparator)

        // Padding comes after clickable, so the whole full-width row reacts to taps, including its
        // 16dp side margins.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .clickable(
                    onClick = remember(onAction, initialExpanded) {
                        // Keyed on both arguments, so a change in initialExpanded builds a new
                        // click object. Without that key, the row would keep sending the old flag.
                        RequirementsToggleClick(onAction, initialExpanded)
                    }
                )
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row {
                Icon(
                    painter = painterResource(id = R.drawable.ic_s_info_filled),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp),
                    tint = OzonTheme.colors.ozTextQuaternary
                )

                rowSpacerWidth(12.dp)

                Text(
                    text = stringResource(titleRes),
                    style = OzonTheme.typography.bodyL,
                    color = OzonTheme.colors.ozTextPrimary,
                )
            }

            Image(
                painter = painterResource(
                    id = R.drawable.ic_s_disclosure
                ),
                contentDescription = null,
            )
        }

        // A 16dp full-width strip in the primary background colour closes the item.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .background(OzonTheme.colors.ozBgPrimary)
                .height(16.dp)
        )
    }
}

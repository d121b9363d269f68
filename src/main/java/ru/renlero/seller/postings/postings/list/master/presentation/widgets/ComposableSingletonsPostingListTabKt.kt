/*
 * Stores one composable lambda that draws a 2dp-thick divider colored with the theme's primary
 * background color.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

object ComposableSingletonsPostingListTabKt {
    public val `lambda-1`: @Composable () -> Unit = {
        Divider(color = OzonTheme.colors.ozBgPrimary, thickness = 2.dp)
    }
}

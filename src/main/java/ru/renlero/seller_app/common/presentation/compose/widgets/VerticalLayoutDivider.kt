/*
 * Draws full-width divider strips in the theme's divider color. The base composable takes its
 * thickness only from the caller's modifier, and the wrappers fix that thickness in dp.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.LocalSemanticColors

@Composable
fun VerticalLayoutDivider(modifier: Modifier = Modifier) {
    // This Box has no content, so without a height in the modifier it shrinks to the parent's
    // minimum height, which is often zero.
    Box(
        modifier
            .background(LocalSemanticColors.current.dividerColor())
            .fillMaxWidth()
    )
}

@Composable
fun VerticalLayoutDividerHeight(height: Int) = VerticalLayoutDivider(Modifier.height(height.dp))

@Composable
fun VerticalLayoutDivider8() = VerticalLayoutDividerHeight(8)

@Composable
fun VerticalLayoutDivider16() = VerticalLayoutDividerHeight(16)

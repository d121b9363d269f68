/*
 * Fixed-size gaps for Compose layouts: height spacers for columns and lazy items, width spacers
 * for rows and lazy items. The extension receiver picks the overload, so the same name works
 * inside both Column and lazy item blocks.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun ColumnScope.SpacerHeight(
    height: Dp,
) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun LazyItemScope.SpacerHeight(
    height: Dp,
) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun RowScope.SpacerWidth(
    width: Dp,
) {
    Spacer(modifier = Modifier.width(width))
}

@Composable
fun LazyItemScope.SpacerWidth(
    width: Dp,
) {
    Spacer(modifier = Modifier.width(width))
}

/**
 * Not composable: it adds a separate lazy list item that holds a height spacer, for use directly
 * in a LazyColumn content block.
 */
fun LazyListScope.spacerHeight(
    height: Dp,
) {
    item { SpacerHeight(height) }
}

package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fixed gaps between the children of a Column, Row or list item. They take no scope receiver, so a
 * gap can be placed from any composable; the Float and Int forms are the same gap in dp.
 */
@Composable
fun columnSpacerHeight(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun columnSpacerHeight(height: Float) {
    columnSpacerHeight(height.dp)
}

@Composable
fun columnSpacerHeight(height: Int) {
    columnSpacerHeight(height.dp)
}

@Composable
fun rowSpacerWidth(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

@Composable
fun rowSpacerWidth(width: Float) {
    rowSpacerWidth(width.dp)
}

@Composable
fun rowSpacerWidth(width: Int) {
    rowSpacerWidth(width.dp)
}

@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun VerticalSpacer(height: Int) {
    VerticalSpacer(height.dp)
}

@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

@Composable
fun HorizontalSpacer(width: Int) {
    HorizontalSpacer(width.dp)
}

/**
 * Gaps inside a lazy list item (an item { } block), above or beside the item's own content.
 */
@Composable
fun LazyItemScope.lazyItemSpacerHeight(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun LazyItemScope.lazyItemSpacerHeight(height: Float) {
    lazyItemSpacerHeight(height.dp)
}

@Composable
fun LazyItemScope.lazyItemSpacerHeight(height: Int) {
    lazyItemSpacerHeight(height.dp)
}

@Composable
fun LazyItemScope.lazyItemSpacerWidth(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

@Composable
fun LazyItemScope.lazyItemSpacerWidth(width: Float) {
    lazyItemSpacerWidth(width.dp)
}

@Composable
fun LazyItemScope.lazyItemSpacerWidth(width: Int) {
    lazyItemSpacerWidth(width.dp)
}

package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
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

/** The same gap written after its size (`8.dp.columnSpacerHeight()`). */
@Composable
@JvmName("columnSpacerHeightAfterSize")
fun Dp.columnSpacerHeight() {
    columnSpacerHeight(this)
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

/**
 * The same gaps under the names the screens call them by. A gap placed in a Column is a height,
 * in a Row a width; the forms without a size leave the kit's usual 16 dp.
 */
@Composable
fun SpacerH(height: Dp = 16.dp) {
    columnSpacerHeight(height)
}

@Composable
fun SpacerH(height: Float) {
    columnSpacerHeight(height)
}

@Composable
fun SpacerH(height: Int) {
    columnSpacerHeight(height)
}

@Composable
fun ColumnSpacerHeight(height: Dp) {
    columnSpacerHeight(height)
}

@Composable
fun ColumnSpacerHeight(height: Float) {
    columnSpacerHeight(height)
}

@Composable
fun ColumnSpacerHeight(height: Int) {
    columnSpacerHeight(height)
}

@Composable
fun ColumnSpacer(height: Dp = 16.dp) {
    columnSpacerHeight(height)
}

@Composable
fun SpacerColumn(height: Dp) {
    columnSpacerHeight(height)
}

@Composable
fun VerticalSpace(height: Dp) {
    columnSpacerHeight(height)
}

/** One gap named either by its height or by its size. */
@Composable
fun SpacerVertical(height: Dp = 0.dp, size: Dp = height) {
    columnSpacerHeight(size)
}

@Composable
fun SpacerExtended(height: Int) {
    columnSpacerHeight(height)
}

@Composable
fun columnSpacerDp(height: Float) {
    columnSpacerHeight(height)
}

@Composable
fun OzSpacer(height: Int) {
    columnSpacerHeight(height)
}

@Composable
fun ItemSpacer(height: Dp) {
    columnSpacerHeight(height)
}

@Composable
fun ItemSpacer(height: Int) {
    columnSpacerHeight(height)
}

@Composable
fun RowSpacerWidth(width: Dp) {
    rowSpacerWidth(width)
}

@Composable
fun RowSpacerWidth(width: Float) {
    rowSpacerWidth(width)
}

@Composable
fun RowSpacerWidth(width: Int) {
    rowSpacerWidth(width)
}

@Composable
fun SpacerHorizontal(width: Dp) {
    rowSpacerWidth(width)
}

@Composable
fun SpacerW(width: Float) {
    rowSpacerWidth(width)
}

@Composable
fun ColumnScope.Spacer(height: Dp) {
    columnSpacerHeight(height)
}

@Composable
fun ColumnScope.Spacer(height: Int) {
    columnSpacerHeight(height)
}

@Composable
fun RowScope.Spacer(width: Dp) {
    rowSpacerWidth(width)
}

@Composable
fun RowScope.Spacer(width: Int) {
    rowSpacerWidth(width)
}

@Composable
fun LazyItemScope.LazyItemSpacer(height: Int) {
    lazyItemSpacerHeight(height)
}

/** Adds a list item that is only a gap of [dp] dp. */
fun LazyListScope.lazyListSpacerHeight(dp: Int) {
    item { lazyItemSpacerHeight(dp) }
}

/*
 * Draws a 38 by 4 dp rounded bar in the theme's quaternary background color, centered
 * horizontally. It is drawn either in its own full-width padded Column or directly inside a
 * caller's Column, and the last three functions only forward to one of these two.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun SlideIndicator(modifier: Modifier = Modifier) {
    // Full width lets the bar center, and padding of 8 dp above and 14 dp below makes the whole
    // indicator 26 dp tall.
    Column(
        modifier = modifier.fillMaxWidth().padding(top = 8.dp, bottom = 14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping before background makes the fill follow the shape, and a 2 dp radius on a 4 dp
        // height rounds the ends fully.
        Box(
            modifier = Modifier.width(38.dp).height(4.dp).clip(RoundedCornerShape(2.dp)).background(OzonTheme.colors.ozBgQuaternary)
        )
    }
}

@Composable
fun ColumnScope.SlideIndicatorColumnScope(modifier: Modifier = Modifier) {
    // align exists only in ColumnScope, and unlike SlideIndicator this adds no padding, so spacing
    // is left to the caller.
    Box(
        modifier = modifier.align(Alignment.CenterHorizontally).width(38.dp).height(4.dp).clip(RoundedCornerShape(2.dp))
            .background(OzonTheme.colors.ozBgQuaternary)
    )
}

/** The bottom sheet's drag bar under the name other kit versions give it: [SlideIndicator]. */
@Composable
fun Slide(modifier: Modifier = Modifier) = SlideIndicator(modifier)

/** The bar inside a Column, as [SlideIndicatorColumnScope], under the names other kit versions give it. */
@Composable
fun ColumnScope.OzonSlideIndicatorColumn(modifier: Modifier = Modifier) = SlideIndicatorColumnScope(modifier)

@Composable
fun ColumnScope.HeaderSlideIndicator(modifier: Modifier = Modifier) = SlideIndicatorColumnScope(modifier)

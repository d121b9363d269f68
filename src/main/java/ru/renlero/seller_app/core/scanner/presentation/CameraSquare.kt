/*
 * Draws a 212 dp square viewfinder outline from four copies of one corner image, each aligned to
 * its own corner of the box. Rotation is a draw-time transform about each image's centre, so every
 * copy keeps its unrotated layout slot at the corner and only its artwork turns.
 */
package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R

@Composable
internal fun CameraSquare(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.size(212.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The same corner drawable is rotated into each of the four corners
        Image(
            modifier = Modifier.rotate(180f).align(Alignment.TopStart),
            painter = painterResource(R.drawable.ic_corner),
            contentDescription = null,
        )
        Image(
            modifier = Modifier.rotate(90f).align(Alignment.BottomStart),
            painter = painterResource(R.drawable.ic_corner),
            contentDescription = null,
        )
        Image(
            modifier = Modifier.rotate(270f).align(Alignment.TopEnd),
            painter = painterResource(R.drawable.ic_corner),
            contentDescription = null,
        )
        // The drawable is used unrotated in the bottom-right corner, so the other copies are
        // clockwise quarter turns of this placement: 90 for bottom-left, 180 for top-left and 270
        // for top-right.
        Image(
            modifier = Modifier.rotate(0f).align(Alignment.BottomEnd),
            painter = painterResource(R.drawable.ic_corner),
            contentDescription = null,
        )
    }
}

/*
 * One content-less Box whose size, shape and colour come wholly from its modifier chain, the
 * colour from the current theme.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/** The bottom sheet's drag handle over its content: a centred 38 by 4 dp rounded bar. */
@Composable
fun drawBackgroundBar() {
    // fillMaxWidth then wrapContentWidth centres the 38 dp width. Clipping comes before
    // background, so the fill is rounded, and the 2 dp radius is half the 4 dp height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .width(38.dp)
            .height(4.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(OzonTheme.colors.dragHandle())
    )
}

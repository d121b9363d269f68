/*
 * Draws a fixed-width strip holding an icon stacked above a bold caption taken from the
 * review_swipe_action_read string, centered as a group. The strip's height comes from a pixel
 * value supplied by the caller, so it can be made to match another element's measured height.
 */
package ru.renlero.seller_app.reviews.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import reviewlist.ReviewListItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ReviewActionsRow(
    modifier: Modifier,
    item: ReviewListItem,
    itemPadding: Int,
) {
    // The height converts pixels to dp through the current density: for example, 300 px at density
    // 2.0 gives 150 dp. Because the 8 dp start padding is applied after the fixed 77 dp width, the
    // content is left with 69 dp.
    Row(
        modifier = modifier
            // itemPadding is given in pixels
            .height(with(LocalDensity.current) { itemPadding.toDp() })
            .width(77.dp)
            .padding(start = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // fillMaxHeight makes the column span the whole converted height, so Arrangement.Center
        // centers the icon and caption as one group within it.
        Column(
            modifier = Modifier
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, accessibility services skip the icon, and the
            // caption below is read instead.
            Image(
                painter = painterResource(id = R.drawable.ic_m_confirmed),
                contentDescription = null,
            )
            Text(
                text = stringResource(id = R.string.review_swipe_action_read),
                style = OzonTheme.typography.captionMBold,
                color = OzonTheme.colors.onDark,
            )
        }
    }
}

/*
 * Draws the two action panels that sit behind a swipeable list item, one on each side. A full-size
 * row splits into two equal boxes sharing one background colour, and each box is clickable as a
 * whole, passing the same item to its own callback. Each box holds an icon over a caption, tinted
 * with that side's content colour. The content is pinned to the box's outer edge at a fixed width,
 * so it lines up with what a partial swipe reveals. A preview renders it with system resources.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common.swipe

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * Generic over the item so callers get their own type back in the click callbacks without casting.
 */
@Composable
fun <T> SwipeActions(
    item: T,
    leftClick: (T) -> Unit,
    rightClick: (T) -> Unit,
    actionWidth: Dp,
    @DrawableRes leftIcon: Int,
    @StringRes leftText: Int,
    backgroundColor: Color,
    leftContentColor: Color,
    @DrawableRes rightIcon: Int,
    @StringRes rightText: Int,
    rightContentColor: Color,
) {
    // Fills the parent so both panels cover the whole area behind the item.
    Row(
        modifier = Modifier
            .fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Left panel: clickable comes before background, so the tap area is the whole box,
        // including the coloured fill.
        Box(
            modifier = Modifier
                .clickable {
                    // Passes the item given to this composable, not any value captured at click
                    // time.
                    leftClick.invoke(item)
                }
                .background(color = backgroundColor)
                .weight(
                    weight = 1f,
                    fill = true,
                )
                .fillMaxSize()
                .testTag("left_swipe_container"),
        ) {
            // The width is applied before fillMaxSize, so the column stays actionWidth wide and
            // only its height fills the box; for example, with actionWidth 96.dp the content is
            // centred in the leftmost 96.dp.
            Column(
                modifier = Modifier
                    .width(actionWidth)
                    .align(Alignment.CenterStart)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon has no content description; the text below carries the label.
                Image(
                    painter = painterResource(id = leftIcon),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(leftContentColor),
                )
                // Fixed 9.dp gap between icon and caption, the same on both sides.
                Spacer(modifier = Modifier.height(9.dp))
                Text(
                    text = stringResource(id = leftText),
                    color = leftContentColor,
                    textAlign = TextAlign.Center,
                    style = OzonTheme.typography.caption,
                )
            }
        }

        // Right panel mirrors the left one, except that it has no test tag and aligns its content
        // to the end edge.
        Box(
            modifier = Modifier
                .clickable {
                    rightClick.invoke(item)
                }
                .background(color = backgroundColor)
                .weight(
                    weight = 1f,
                    fill = true,
                )
                .fillMaxSize(),
        ) {
            // CenterEnd keeps the actionWidth-wide column against the right edge of the row.
            Column(
                modifier = Modifier
                    .width(actionWidth)
                    .align(Alignment.CenterEnd)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = rightIcon),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(rightContentColor),
                )
                Spacer(modifier = Modifier.height(9.dp))
                Text(
                    text = stringResource(id = rightText),
                    color = rightContentColor,
                    textAlign = TextAlign.Center,
                    style = OzonTheme.typography.caption,
                )
            }
        }
    }
}

/**
 * Preview passes Unit as the item, so the generic type resolves without a real model.
 */
@Preview(showBackground = true)
@Composable
fun PostingsSwipeActionsPreview() {
    OzonTheme {
        // Uses platform drawables and strings so the preview needs no app resources.
        SwipeActions(
            item = Unit,
            leftIcon = android.R.drawable.ic_delete,
            leftText = android.R.string.cancel,
            rightIcon = android.R.drawable.ic_menu_save,
            rightText = android.R.string.ok,
            actionWidth = 96.dp,
            backgroundColor = Color.Red,
            leftContentColor = Color.White,
            rightContentColor = Color.White,
            leftClick = { },
            rightClick = { },
        )
    }
}

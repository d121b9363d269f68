/*
 * Builds a bottom sheet frame whose top corners are rounded, with a drag handle, an optional close
 * label and the caller's content below it. All of these sit in one lazy column, so they scroll
 * together. The column's scroll is linked to the surrounding View-based nested scrolling through
 * an interop connection, so a View parent such as a sheet behavior can react to it.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * The opt-in covers the experimental Compose UI API used by the interop connection below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BottomSheetScrollableContainer(
    onClose: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Remembered across recompositions so the same connection keeps passing scroll deltas to the
    // View parent.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    // Clipping comes before nestedScroll, so the 20dp top rounding applies to everything drawn
    // inside, including the column's rectangular background.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .nestedScroll(nestedScrollConnection)
    ) {
        // There are two items, the header and the content, so the header scrolls away with the
        // content instead of staying pinned.
        LazyColumn(
            modifier = Modifier
                .background(
                    OzonTheme.colors.ozBgSecondary,
                    shape = RectangleShape
                )
        ) {
            // The header item holds the handle, which is centred horizontally, and the close
            // label, which is aligned to the start.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Drag handle: the top padding leaves a 4dp tall visible bar
                    Box(
                        modifier = Modifier
                            .width(38.dp)
                            .height(12.dp)
                            .padding(top = 8.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(OzonTheme.colors.ozBgQuaternary)
                            .align(Alignment.CenterHorizontally))

                    // Keeps 4dp between the handle and the close label, or the end of the header
                    // when there is no label.
                    Spacer(modifier = Modifier.size(4.dp))
                    // The label is only shown when a close callback was given, and tapping it
                    // calls that callback.
                    onClose?.let {
                        Text(
                            text = stringResource(id = R.string.close),
                            modifier = Modifier
                                .align(Alignment.Start)
                                .padding(start = 16.dp, top = 4.dp)
                                .clickable() { onClose() },
                            color = OzonTheme.colors.ozAccentPrimary,
                            style = OzonTheme.typography.bodyL
                        )
                    }
                }
            }
            // The caller's content is one lazy item, so it is composed as a whole with unbounded
            // height and scrolls as a unit.
            item {
                content()
            }
        }
    }
}

/**
 * Preview overload with no parameters, so it is told apart from the main function by its
 * signature.
 */
@Preview
@Composable
fun BottomSheetScrollableContainer() {
    OzonTheme {

    }
}

/*
 * Builds a bottom sheet shell where a header and the caller's content scroll together in one lazy
 * list. A Surface hosts the list. The Surface is clipped to rounded top corners and wired to a
 * nested scroll connection. The list's first item is a drag handle with an optional close label,
 * and its second item is the caller's content. Only the close label reacts to taps, and it does so
 * by calling onClose.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nestedscroll.rememberNestedScrollConnection
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.seller_app.R

@Composable
fun BottomSheetScrollableContainer(
    onClose: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Only the two top corners are clipped, to a 14dp radius, so the bottom corners stay square.
    // The nested scroll connection sits on the Surface, so scroll events from the inner list pass
    // through it.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp))
            .nestedScroll(rememberNestedScrollConnection()),
    ) {
        LazyColumn(
            modifier = Modifier
                .background(LocalOzonSemanticColors.current.background),
        ) {
            // The header is an ordinary list item, so the drag handle and close label scroll out
            // of view with the content instead of staying pinned.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Drag handle
                    Box(
                        modifier = Modifier
                            .width(38.dp)
                            .height(12.dp)
                            .padding(top = 8.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(OzonTheme.colors.dragHandle)
                            .align(Alignment.CenterHorizontally)
                    )

                    // The handle above is 12dp tall with 8dp top padding, and that padding is
                    // applied before clip and background. So the drawn bar is 38 by 4dp, and this
                    // spacer adds another 4dp below it.
                    Spacer(modifier = Modifier.height(4.dp))

                    // When onClose is left at its null default, no close label is composed at all.
                    // The close string resource is looked up only when a callback is given.
                    if (onClose != null) {
                        val closeLabel = stringResource(R.string.close)
                        // Padding comes before clickable in the modifier chain, so the 16dp start
                        // inset and the 4dp top inset are not part of the tap target.
                        Text(
                            modifier = Modifier
                                .align(Alignment.Start)
                                .padding(start = 16.dp, top = 4.dp)
                                .clickable(
                                    onClick = { onClose() },
                                ),
                            text = closeLabel,
                            style = OzonTheme.typography.button,
                            color = OzonTheme.colors.actionText,
                        )
                    }
                }
            }

            // All caller content sits in a single item, so it is composed and measured as one
            // block rather than row by row.
            item { content() }
        }
    }
}

/*
 * Draws a list dialog from a view state: a slide indicator, a centered title and a scrollable
 * column of text items with dividers between them. The title and items are resolved to text during
 * composition, and the only state the screen keeps is its scroll position. A preview renders it
 * inside the theme with filler text.
 */
package ru.renlero.seller_app.common.dialogs.list.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicator

@Composable
fun CommonListDialogScreen(state: CommonListDialogViewState) {
    // Only the top corners are rounded. The nested-scroll interop connection lets the inner
    // column's scrolling take part in nested scrolling of the hosting View hierarchy.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        Column(
            modifier = Modifier
                .background(
                    color = OzonTheme.colors.ozBgSecondary,
                    shape = RectangleShape
                )
        ) {
            SlideIndicator()
            // The box fills the full width, so aligning the title to TopCenter centers it
            // horizontally.
            Box(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    modifier = Modifier.align(Alignment.TopCenter),
                    text = state.title.resolveCompose(),
                    color = OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.bodyLBold
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
            // Only this column scrolls; the indicator and title stay fixed above it.
            Column(
                modifier = Modifier.verticalScroll(state = rememberScrollState())
            ) {
                // Each item has 12 dp of space above and below its text, so two neighbouring texts
                // are 24 dp apart, plus the divider between them.
                state.items.forEachIndexed { index, item ->
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = item.resolveCompose(),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = OzonTheme.typography.bodyL
                    )
                    Spacer(modifier = Modifier.height(12.dp))

                    // Dividers go only between items. With three items, indices 0 and 1 get a
                    // divider and index 2, the lastIndex, does not, which gives two dividers. An
                    // empty list draws no rows at all.
                    if (index != state.items.lastIndex) {
                        // The 16 dp start indent matches the horizontal padding of the item text,
                        // so each divider starts where the text starts.
                        Divider(
                            startIndent = 16.dp,
                            color = OzonTheme.colors.ozSeparator
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun CommonListDialogPreview() {
    OzonTheme {
        CommonListDialogScreen(
            state = CommonListDialogViewState(
                title = loremIpsumWordsUiText(10),
                items = listOf(
                    loremIpsumWordsUiText(10),
                    loremIpsumWordsUiText(10),
                    loremIpsumWordsUiText(10),
                    loremIpsumWordsUiText(10),
                    loremIpsumWordsUiText(10),
                    loremIpsumWordsUiText(10),
                    loremIpsumWordsUiText(10)
                )
            )
        )
    }
}

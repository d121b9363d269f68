/*
 * Lays out a top bar: the navigation icon sits at the left, the actions are lined up flush right,
 * and the title sits above the subtitle, centred. Each icon and action is capped at a width equal
 * to the bar height. Title and subtitle are subcomposed twice under distinct slot ids. The first
 * measurement fixes their centred offsets, and the second limits their width so each ends where
 * the actions begin.
 */
package ru.renlero.uikit.widgets.navigation_bar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints

@Composable
fun NavigationBarLayout(
    modifier: Modifier,
    navigationIconComposable: @Composable () -> Unit,
    titleComposable: @Composable () -> Unit,
    subtitleComposable: @Composable () -> Unit,
    actions: @Composable () -> Unit,
) {
    SubcomposeLayout(modifier = modifier) { constraints ->

        // Icons are square, with the side equal to the bar height
        val iconSpacing = constraints.maxHeight
        val mainHeight = constraints.maxHeight
        // Only the first node emitted is kept, and it is placed at the top-left.
        val navigationIconPlaceable = subcompose(0, navigationIconComposable).firstOrNull()?.measure(
            Constraints(
                maxHeight = mainHeight,
                maxWidth = iconSpacing,
            )
        )
        // Every node emitted by actions becomes its own placeable, so several actions form a row.
        val actionPlaceables = subcompose(3, actions).map {
            it.measure(
                Constraints(
                    maxHeight = mainHeight,
                    maxWidth = iconSpacing,
                )
            )
        }

        // Title and subtitle are first measured in separate slots to find the centred offsets
        val titleSizePlaceable =
            subcompose(2000, titleComposable).firstOrNull()
                ?.measure(
                    Constraints(
                        maxHeight = mainHeight,
                        maxWidth = constraints.maxWidth - iconSpacing * 2,
                        minHeight = 0,
                    ),
                )

        // The width bound needs the bar to be at least twice as wide as it is tall; a narrower bar
        // gives a negative maxWidth, which Constraints rejects.
        val subtitleSizePlaceable =
            subcompose(1000, subtitleComposable).firstOrNull()
                ?.measure(
                    Constraints(
                        maxHeight = mainHeight,
                        maxWidth = constraints.maxWidth - iconSpacing * 2,
                        minHeight = 0,
                    ),
                )

        // With maxWidth 360 and a title 120 wide, the offset is 120; absent text counts as zero
        // width.
        val titleXOffset = (constraints.maxWidth - (titleSizePlaceable?.width ?: 0)) / 2
        val subtitleXOffset = (constraints.maxWidth - (subtitleSizePlaceable?.width ?: 0)) / 2
        val widthWithText = (titleSizePlaceable?.height ?: 0) + (subtitleSizePlaceable?.height ?: 0)
        // Both lines are centred vertically as one block: a bar 56 tall with texts 20 and 16 tall
        // puts the title at y 10 and the subtitle at y 30.
        val titleYOffset = (constraints.maxHeight - widthWithText) / 2
        val subtitleYOffset = titleYOffset + (titleSizePlaceable?.height ?: 0)

        var actionsWidth = 0
        actionPlaceables.forEach {
            actionsWidth += it.width
        }
        // The text is measured again, narrowed so that from its centred offset it ends at the
        // actions' left edge: 360 − 96 − 120 leaves 144.
        val titlePlaceable =
            subcompose(2, titleComposable).firstOrNull()?.measure(
                Constraints(
                    maxHeight = mainHeight,
                    maxWidth = constraints.maxWidth - actionsWidth - titleXOffset,
                    minHeight = 0,
                ),
            )

        val subtitlePlaceable =
            subcompose(1, subtitleComposable).firstOrNull()?.measure(
                Constraints(
                    maxHeight = mainHeight,
                    maxWidth = constraints.maxWidth - actionsWidth - subtitleXOffset,
                    minHeight = 0,
                ),
            )

        val actionsXOffset = constraints.maxWidth - actionsWidth

        layout(constraints.maxWidth, constraints.maxHeight) {
            navigationIconPlaceable?.let { it.place(0, 0) }
            titlePlaceable?.let { it.place(titleXOffset, titleYOffset) }
            subtitlePlaceable?.let { it.place(subtitleXOffset, subtitleYOffset) }
            // Each step is the action's measured width.
            var sumActionsOffset = actionsXOffset
            actionPlaceables.forEach {
                it.place(sumActionsOffset, 0)
                sumActionsOffset += it.width
            }
        }
    }
}

@Preview
@Composable
private fun NavigationBarPreview() {
    NavigationBarCommonPreview()
}

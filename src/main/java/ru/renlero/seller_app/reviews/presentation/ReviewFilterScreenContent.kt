/*
 * Lays out the review filter sheet inside a BoxWithConstraints scope: a column of title bar,
 * status tags, divider and rating tags, plus an apply button pinned to the bottom. The column and
 * the button are siblings in the scope's box, so the button overlays the column's lower part
 * instead of pushing it. Tag rows read their items from state and report taps by index through
 * onStatusSelect and onRatingSelect; cancel and apply go straight to their callbacks.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.BottomButton
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Slide

internal class ReviewFilterScreenContent(
    private val onApply: () -> Unit,
    private val changed: Int,
    private val onCancel: () -> Unit,
    private val state: ReviewFilterViewState,
    private val onStatusSelect: (Int) -> Unit,
    private val onRatingSelect: (Int) -> Unit,
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) = with(scope) {
        Column(
            Modifier
                .height(maxHeight)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Slide()
            // Title and cancel text share one box, centered and start-aligned respectively, so
            // they overlap in a single row without the title shifting.
            Box(Modifier.fillMaxWidth()) {
                Text(
                    stringResource(R.string.review_filter_dialog_title),
                    Modifier.align(Alignment.Center),
                    OzonTheme.colors.textPrimary,
                    style = OzonTheme.typography.title
                )
                Text(
                    stringResource(R.string.review_filter_dialog_cancel),
                    Modifier
                        .padding(start = 12.dp)
                        .align(Alignment.CenterStart)
                        .clickable(onClick = OnClickAction(onCancel)),
                    OzonTheme.colors.textAction,
                    style = OzonTheme.typography.body
                )
            }
            Text(
                stringResource(R.string.review_filter_dialog_status),
                Modifier
                    .padding(start = 16.dp, top = 30.dp)
                    .fillMaxWidth(),
                OzonTheme.colors.textPrimary,
                style = OzonTheme.typography.body
            )
            // Tags wrap onto new lines when they exceed the width, with 8dp between tags and
            // between lines.
            FlowRow(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                mainAxisSpacing = 8.dp,
                crossAxisSpacing = 8.dp,
                content = FilterStatusTags(state = state, onSelect = onStatusSelect)
            )
            // A 0.5dp box filled with the divider color separates the two sections, inset 16dp
            // from the start.
            Box(
                Modifier
                    .padding(start = 16.dp, top = 8.dp)
                    .height(0.5.dp)
                    .fillMaxWidth()
                    .background(OzonTheme.colors.divider)
            )
            Text(
                stringResource(R.string.review_filter_dialog_rating),
                Modifier
                    .padding(start = 16.dp, top = 30.dp)
                    .fillMaxWidth(),
                OzonTheme.colors.textPrimary,
                style = OzonTheme.typography.body
            )
            FlowRow(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                mainAxisSpacing = 8.dp,
                crossAxisSpacing = 8.dp,
                content = FilterRatingTags(state = state, onSelect = onRatingSelect)
            )
        }
        // Declared after the column, the button is drawn on top at the box's bottom center and
        // calls onApply directly.
        BottomButton(Modifier.align(Alignment.BottomCenter), onApply, "Применить")
    }
}

/*
 * Renders a bottom sheet that explains how product characteristics are merged. It shows a header,
 * a title and body text, then two sections. The first lists the characteristics that must match
 * and the second lists those that may vary, and each section ends with a note and a tappable
 * details link. All text comes from string resources, so the screen keeps no state of its own.
 * Every user action leaves through the single onEvent callback: the header receives the callback
 * directly, and both details links emit DetailsClick, which leaves the response to the caller. The
 * preview wraps the screen in the theme and passes a callback that does nothing.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.aboutMergeDialogFragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.attrs.presentation.aboutMergeDialogFragment.widgets.AboutMergeDialogScreenHeader
import ru.renlero.seller.products.editCreate.attrs.presentation.aboutMergeDialogFragment.widgets.TextList
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomSheetContainer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Stateless and driven only by resources and the theme, so the caller alone decides what each
 * AboutMergeDialogEvent does.
 */
@Composable
fun AboutMergeDialogScreen(onEvent: (AboutMergeDialogEvent) -> Unit) {
    // The 16.dp horizontal padding is given to the container once rather than to each Text, so the
    // body items below need no side padding of their own.
    BottomSheetContainer(
        modifier = Modifier.padding(horizontal = 16.dp),
        headerContent = {
            AboutMergeDialogScreenHeader(onEvent)
        },
        content = {
            columnSpacerHeight(14.dp)
            Text(
                text = stringResource(R.string.product_characteristics_merge_title),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.headM
            )
            columnSpacerHeight(8.dp)
            Text(
                text = stringResource(R.string.product_characteristics_merge_text),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL
            )
            columnSpacerHeight(20.dp)
            Text(
                text = stringResource(R.string.product_characteristics_merge_equals_characteristics_title),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyLBold
            )
            columnSpacerHeight(20.dp)
            TextList(
                textList = listOf(
                    stringResource(R.string.product_characteristics_merge_equals_characteristics_brand),
                    stringResource(R.string.product_characteristics_merge_equals_characteristics_name)
                )
            )
            Text(
                text = stringResource(R.string.product_characteristics_merge_equals_characteristics_description),
                color = OzonTheme.colors.ozTextSecondary,
                style = OzonTheme.typography.bodyM
            )
            columnSpacerHeight(4.dp)
            Text(
                // Clickable without ripple indication
                modifier = Modifier.composed {
                    // composed gives this modifier its own composition scope, which allows
                    // remember inside it, so each link keeps its own interaction source across
                    // recompositions.
                    clickable(
                        interactionSource = remember {
                            // An explicit source is passed because indication is null; remember
                            // keeps the same instance, so the clickable state is not rebuilt on
                            // every recomposition.
                            MutableInteractionSource()
                        },
                        indication = null,
                        enabled = true
                    ) {
                        // Both details links send this same event, so the caller cannot tell which
                        // section was tapped.
                        onEvent(AboutMergeDialogEvent.DetailsClick)
                    }
                },
                text = stringResource(R.string.product_characteristics_merge_detail),
                color = OzonTheme.colors.ozTextAction,
                style = OzonTheme.typography.bodyM
            )
            columnSpacerHeight(20.dp)
            Text(
                text = stringResource(R.string.product_characteristics_merge_variable_characteristics_title),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyLBold
            )
            columnSpacerHeight(20.dp)
            TextList(
                textList = listOf(
                    stringResource(R.string.product_characteristics_merge_variable_characteristics_color),
                    stringResource(R.string.product_characteristics_merge_variable_characteristics_size),
                    stringResource(R.string.product_characteristics_merge_variable_characteristics_size_seller),
                    stringResource(R.string.product_characteristics_merge_variable_characteristics_color_name)
                )
            )
            Text(
                text = stringResource(R.string.product_characteristics_merge_variable_characteristics_description),
                color = OzonTheme.colors.ozTextSecondary,
                style = OzonTheme.typography.bodyM
            )
            columnSpacerHeight(4.dp)
            Text(
                // Clickable without ripple indication
                modifier = Modifier.composed {
                    // This is a separate modifier from the first link's, so its remembered
                    // interaction source is independent even though the behaviour is identical.
                    clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        indication = null,
                        enabled = true
                    ) {
                        onEvent(AboutMergeDialogEvent.DetailsClick)
                    }
                },
                text = stringResource(R.string.product_characteristics_merge_detail),
                color = OzonTheme.colors.ozTextAction,
                style = OzonTheme.typography.bodyM
            )
            columnSpacerHeight(24.dp)
        }
    )
}

@Preview
@Composable
private fun AboutMergeDialogScreenPreview() {
    // onEvent ignores every event here, so the header and the links do nothing in the preview.
    OzonTheme {
        AboutMergeDialogScreen(onEvent = {})
    }
}

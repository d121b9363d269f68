/*
 * Shows the red, yellow and green price rate cards in a horizontal snapping row and reports which
 * rate is selected based on how far the row is scrolled. The cards that are present are collected
 * in a fixed red, yellow, green order. One lazy list state drives both the row and the derived
 * selection, so the mapping from index to colour depends on that order. Each time the derived
 * selection changes, a matching GarmeZoAction is sent through onAction, which is also passed to
 * every card.
 */
package ru.renlero.seller.products.garmeZo.presentation.widgets

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.renlero.seller.products.garmeZo.presentation.GarmeZoAction
import ru.renlero.uikit.widgets.lazyItemSpacerWidth

import faq.ProductsWithIndexVO

@Composable
internal fun PriceRateCards(
    modifier: Modifier = Modifier,
    productsWithIndexVO: ProductsWithIndexVO,
    onAction: (GarmeZoAction) -> Unit
) {
    // This state is shared by the LazyRow and the selection derivation, so the row's scroll
    // position decides the selected rate.
    val state = rememberLazyListState()

    val red = productsWithIndexVO.red
    val yellow = productsWithIndexVO.yellow
    val green = productsWithIndexVO.green

    // Selected rate derived from the first visible card, its offset and which cards are present
    val currentItem = remember(red, yellow, green) {
        // The derived value is re-read on every layout change but reports a new value only when
        // the resulting rate differs, so scrolling within one card does not fire the effect below.
        derivedStateOf {
            // There are no visible items before the first layout or when no cards exist, and that
            // case falls back to Green.
            val selected = state.layoutInfo.visibleItemsInfo.firstOrNull()
            if (selected == null) {
                PriceRateValues.Green
            } else {
                if (red != null && yellow != null && green != null) {
                    when {
                        // Index 0 at offset 0 means the row is at its start. With all three cards,
                        // a first card at offset -40 gives Yellow, and once card 1 or later leads,
                        // the result is Green.
                        selected.index == 0 && selected.offset == 0 -> PriceRateValues.Red
                        selected.index == 0 && selected.offset < 0 -> PriceRateValues.Yellow
                        else -> PriceRateValues.Green
                    }
                } else {
                    // Without red, yellow sits at index 0, so only the unscrolled start selects
                    // Yellow.
                    if (red == null && yellow != null && green != null) {
                        when {
                            selected.index == 0 && selected.offset == 0 -> PriceRateValues.Yellow
                            else -> PriceRateValues.Green
                        }
                    }
                    else if (red != null && yellow == null && green != null) {
                        when {
                            selected.index == 0 && selected.offset == 0 -> PriceRateValues.Red
                            else -> PriceRateValues.Green
                        }
                    }
                    else if (red != null && yellow != null) {
                        when {
                            selected.index == 0 && selected.offset == 0 -> PriceRateValues.Red
                            else -> PriceRateValues.Yellow
                        }
                    }
                    else if (red == null && yellow == null && green != null) {
                        PriceRateValues.Green
                    }
                    else if (red == null && yellow != null) {
                        PriceRateValues.Yellow
                    }
                    else if (red != null) {
                        PriceRateValues.Red
                    }
                    else {
                        PriceRateValues.Green
                    }
                }
            }
        }
    }
    // The effect is keyed on the selected value, so it runs on first composition and afterwards
    // only when the selection changes, sending one action each time.
    LaunchedEffect(currentItem.value) {
        when (currentItem.value) {
            PriceRateValues.Red -> onAction(GarmeZoAction.SelectRed)
            PriceRateValues.Yellow -> onAction(GarmeZoAction.SelectYellow)
            PriceRateValues.Green -> onAction(GarmeZoAction.SelectGreen)
            else -> Unit
        }
    }

    // The red, yellow, green order here matches the index assumptions in the derivation above.
    val cards = remember(red, yellow, green) {
        buildList {
            if (red != null) add(red)
            if (yellow != null) add(yellow)
            if (green != null) add(green)
        }
    }

    BoxWithConstraints(modifier.fillMaxSize()) {
        LazyRow(
            state = state,
            flingBehavior = rememberSnapFlingBehavior(lazyListState = state),
            contentPadding = PaddingValues(horizontal = 16.dp),
            modifier = Modifier
                .fillMaxWidth(1f)
                .testTag("price_defect_rate_price_rate_card")
        ) {
            itemsIndexed(cards) { index, card ->
                PriceRateCard(
                    indexVO = card,
                    onAction = onAction,
                )
                // The spacer is emitted inside each item except the last, so 8 dp gaps appear only
                // between cards.
                if (index != cards.lastIndex) {
                    lazyItemSpacerWidth(8)
                }
            }
        }
    }
}

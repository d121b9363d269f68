/*
 * Holds private composable lambdas that draw a themed filter icon or render PromosListScreen with
 * fixed states: a preset preview state, then states with only the available tab set to loading,
 * empty, built by toLoadingState, or in error. Each screen lambda ignores every action it
 * receives, so no view model is needed.
 */
package ru.renlero.seller.promos.list.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import promolist.PromoListPreviewStates
import app.promo2.PromoTab
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * With no content description, accessibility services skip the icon; the tint follows the current
 * theme.
 */
private val `filterIconLambda`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_m_filter), contentDescription = null, tint = OzonTheme.colors.ozTextPrimary)
}

private val `defaultPromoListLambda`: @Composable () -> Unit = {
    val state: PromoListViewState = PromoListPreviewStates.promosScreen
    PromosListScreen(state) { action: PromoListAction ->
    }
}

/**
 * Despite the name, this state only sets isLoading on the available tab.
 */
private val `promoListWithFlagsLambda`: @Composable () -> Unit = {
    val state: PromoListViewState = PromoListViewState(tabAvailable = PromoTab.PromoTabAvailable(PromoTabViewState(isLoading = true)))
    PromosListScreen(state) { action: PromoListAction ->
    }
}

private val `emptyPromoListLambda`: @Composable () -> Unit = {
    val state: PromoListViewState = PromoListViewState(tabAvailable = PromoTab.PromoTabAvailable(PromoTabViewState(isEmpty = true)))
    PromosListScreen(state) { action: PromoListAction ->
    }
}

private val `promoListWithSelectionLambda`: @Composable () -> Unit = {
    val state: PromoListViewState = PromoListViewState(tabAvailable = PromoTab.PromoTabAvailable(PromoTabViewState().toLoadingState()))
    PromosListScreen(state) { action: PromoListAction ->
    }
}

private val `promoListWithHighlightLambda`: @Composable () -> Unit = {
    val state: PromoListViewState = PromoListViewState(tabAvailable = PromoTab.PromoTabAvailable(PromoTabViewState(isError = true)))
    PromosListScreen(state) { action: PromoListAction ->
    }
}

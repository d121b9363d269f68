/*
 * Holds LazyItemScope lambdas for PromosTab states, each of which renders only an 8 dp vertical
 * EmptySpace.
 */
package ru.renlero.seller.promos.list.presentation.widgets

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.EmptySpace

/**
 * Being a LazyItemScope extension, this can only be called inside a lazy list item.
 */
internal val `PromosTab default state`: @Composable LazyItemScope.() -> Unit = {
    EmptySpace(
        modifier = Modifier.height(
            8.dp
        )
    )
}

/**
 * Renders the same 8 dp spacer as the default state.
 */
internal val `PromosTab error state`: @Composable LazyItemScope.() -> Unit = {
    EmptySpace(
        modifier = Modifier.height(
            8.dp
        )
    )
}

/*
 * Holds three composable lambdas as single shared values so the same instances are reused: two are
 * LazyItemScope item bodies, and the third renders the filter sheet.
 */
package ru.renlero.seller.postings.postings.list.filter.presentation.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterViewState
import theme.currentTheme

object ComposableSingletons {
    /**
     * Item content that leaves a 24 dp vertical gap inside a lazy list.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        currentTheme()
        Spacer(Modifier.height(24.dp))
    }

    val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        currentTheme()
    }

    /**
     * Renders the sheet from DEFAULT, with mode NONE and no items, and passes an empty lambda as
     * its second argument.
     */
    val `lambda-3`: @Composable () -> Unit = {
        PostingListFilterSheet(
            PostingListFilterViewState.DEFAULT,
            {},
        )
    }
}

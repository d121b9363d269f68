/*
 * Defines composable content that stacks the bottom bar twice, once per flag value.
 */
package ru.renlero.seller.evdaLia.categories.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal val bottomBarPreviewContent: @Composable () -> Unit = {
    Column {
        // Empty lambdas make any callback a no-op.
        AlnoNorCategoriesBottomBar(true, {})
        AlnoNorCategoriesBottomBar(false, {})
    }
}

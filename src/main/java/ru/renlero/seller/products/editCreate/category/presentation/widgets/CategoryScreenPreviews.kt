/*
 * Shows the whole CategoryScreen in four previews, one for each state constant from the
 * presentation package: primary, secondary, loading and placeholder. Each preview wraps the screen
 * in a Column filled with the theme's secondary background colour, so the screen is seen against
 * that colour. Each also passes a no-op onAction, so no action is handled.
 */
package ru.renlero.seller.products.editCreate.category.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.editCreate.category.presentation.LOADING_STATE
import ru.renlero.seller.products.editCreate.category.presentation.PLACEHOLDER_STATE
import ru.renlero.seller.products.editCreate.category.presentation.PRIMARY_STATE
import ru.renlero.seller.products.editCreate.category.presentation.SECONDARY_STATE
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun screenPreview1() {
    Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary)) {
        CategoryScreen(
            state = PRIMARY_STATE,
            onAction = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun screenPreview2() {
    Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary)) {
        CategoryScreen(
            state = SECONDARY_STATE,
            onAction = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun screenPreview3() {
    Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary)) {
        // The loading state comes from the same shared constants, so editing LOADING_STATE in the
        // presentation package changes this preview too.
        CategoryScreen(
            state = LOADING_STATE,
            onAction = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun screenPreview4() {
    Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary)) {
        // Uses the same wrapper as the other three previews, so only the state differs between
        // them.
        CategoryScreen(
            state = PLACEHOLDER_STATE,
            onAction = {}
        )
    }
}

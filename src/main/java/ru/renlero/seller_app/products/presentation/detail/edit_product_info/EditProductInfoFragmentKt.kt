/*
 * Draws the product-info editing screen: a top bar with a back arrow and a close icon, over a
 * centred area that holds at most one button chosen from the view state. Every tap is reported
 * only through the action callback as an EditProductInfoAction, so the screen keeps no state of
 * its own. The preview functions render the screen with four preset states and a no-op callback.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun EditProductInfoScreen(
    state: EditProductViewState,
    action: (EditProductInfoAction) -> Unit
) {
    // The context is read during composition and captured by the toolbar action's click lambda.
    val context = LocalContext.current
    // The Scaffold padding is applied to the Box, so the centred content stays clear of the top
    // bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = {
                            if (state.isLoading) {
                                // While loading, the back arrow sends Close instead of Back, which
                                // matches the central button.
                                action(EditProductInfoAction.Close)
                            } else {
                                action(EditProductInfoAction.Back)
                            }
                        }
                    ) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { action(EditProductInfoAction.ToolbarAction(context)) }) {
                        // This icon button sends ToolbarAction with the captured context, whatever
                        // the state.
                        toolbarActionIcon()
                    }
                }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // The first true flag wins. If isLoading and an error are both set, only Close shows.
            // If no flag is set, the Box stays empty.
            when {
                state.isLoading -> Button(onClick = { action(EditProductInfoAction.Close) }) {
                    Text(text = stringResource(R.string.close))
                }
                // The unknown-error and no-internet cases draw the same Retry button and send the
                // same action.
                state.isUnknownError -> Button(onClick = { action(EditProductInfoAction.Retry) }) {
                    Text(text = stringResource(R.string.retry))
                }
                state.isNoInternet -> Button(onClick = { action(EditProductInfoAction.Retry) }) {
                    Text(text = stringResource(R.string.retry))
                }
            }
        }
    }
}

@Composable
private fun toolbarActionIcon(
) {
    // The icon has a fixed size of 24dp and uses the theme's secondary basic icon tint.
    Icon(
        modifier = Modifier
            .size(24.dp),
        painter = painterResource(R.drawable.ic_28_close),
        tint = OzonTheme.colors.icon.iconBasicSecondary,
        contentDescription = "",
    )
}

/**
 * Each preview wraps the screen in the app theme and passes a no-op action, so taps do nothing.
 */
@Preview
@Composable
private fun EditProductInfoScreenPreview() = OzonTheme {
    EditProductInfoScreen(
        state = EditProductViewState.productInfoFormPreview,
        action = {}
    )
}

/**
 * Shows the loading case: a Close button, and a back arrow that also sends Close.
 */
@Preview
@Composable
private fun EditProductInfoScreenLoadingPreview() = OzonTheme {
    EditProductInfoScreen(
        state = EditProductViewState.loadingPreview,
        action = {}
    )
}

@Preview
@Composable
private fun EditProductInfoScreenUnknownErrorPreview() = OzonTheme {
    // Shows the unknown-error case, which renders the Retry button.
    EditProductInfoScreen(
        state = EditProductViewState.unknownErrorPreview,
        action = {}
    )
}

@Preview
@Composable
private fun EditProductInfoScreenNoInternetPreview() = OzonTheme {
    // Shows the no-internet case, which looks the same as the unknown-error preview.
    EditProductInfoScreen(
        state = EditProductViewState.noInternetPreview,
        action = {}
    )
}

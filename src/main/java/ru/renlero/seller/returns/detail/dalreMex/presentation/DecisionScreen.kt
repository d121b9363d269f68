/*
 * Draws the decision screen from one state object: a scrollable content widget fills the screen,
 * an action button sits over its bottom edge, and an optional snackbar and a full-screen loader
 * are layered on top. Every user interaction becomes an action passed to onAction, and the screen
 * keeps no state of its own beyond scroll position.
 */
package ru.renlero.seller.returns.detail.dalreMex.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.returns.dalremex.ReturnsDalreMex
import ru.renlero.seller.returns.detail.dalreMex.presentation.widgets.DalreMexWidget
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.FullscreenLoader
import ru.renlero.uikit.widgets.Notification

@Composable
fun DecisionScreen(
    state: DalreMexState,
    onAction: (DalreMexAction) -> Unit,
) {
    // Children of this Box are stacked in declaration order, with each later one drawn over the
    // earlier ones: content, then button, then snackbar, then loader.
    Box {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The padding comes before verticalScroll in the chain, so the horizontal inset stays
            // fixed while the content scrolls inside it.
            DalreMexWidget(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp
                    )
                    .verticalScroll(rememberScrollState()),
                dalreMexVO = state.dalreMexVO,
                onAction = onAction
            )
        }
        // Button pinned to the bottom of the screen
        Box(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            AppButtonLWithSubtitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = state.buttonText.asString(),
                onClick = { onAction.invoke(DalreMexAction.DismissAction) },
            )
        }
        // This is shown only while the state carries a snackbar, and its uuid is passed to the
        // container as the key.
        state.snackBar?.let { snackBar ->
            SwipeableBradeLinContainer(
                modifier = Modifier
                    .padding(8.dp),
                key = snackBar.uuid,
                onDismiss = { onAction.invoke(DalreMexAction.RefreshAction) },
            ) {
                Notification(
                    message = snackBar.message.asString(),
                    icon = snackBar.iconId,
                    iconTint = snackBar.iconColor.resolve(),
                )
            }
        }
        // Because this is drawn last, the loader covers the content, button and snackbar while
        // isLoading is true.
        if (state.isLoading) {
            FullscreenLoader()
        }
    }
}

@Composable
@Preview
private fun DecisionScreenPreview() {
    // The preview uses fixed sample state and a no-op action handler, so taps have no effect.
    OzonTheme {
        DecisionScreen(ReturnsDalreMex.dalreMex) {}
    }
}

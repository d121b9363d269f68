/*
 * Holds fixed composable lambdas: a toolbar help icon, plus several that draw EditInfoScreen with
 * a preset InfoViewState. Every screen lambda passes a handler that ignores all actions, so these
 * screens draw a fixed state and never change. The success-popup lambda also adds a Notification
 * after the screen.
 */
package ru.renlero.seller.products.editCreate.info.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewStateSamples
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification

/**
 * The icon's description comes from a string resource, so screen readers announce the toolbar
 * action. The tint is taken from Color.DarkGray.
 */
internal val toolbarIconLambda: @Composable () -> Unit = {
    val token = Color.DarkGray
    Icon(
        painter = painterResource(R.drawable.ic_m_circle_question),
        contentDescription = stringResource(R.string.product_detail_edit_toolbar_action),
        tint = token,
    )
}

/**
 * Built from InfoViewState's default constructor values.
 */
internal val defaultScreenLambda: @Composable () -> Unit = {
    EditInfoScreen(
        viewState = InfoViewState(),
        onAction = { _ -> },
    )
}

/**
 * Sets only the first constructor parameter to true and leaves every other field at its default.
 */
internal val loadingScreenLambda: @Composable () -> Unit = {
    EditInfoScreen(
        viewState = InfoViewState(true),
        onAction = { _ -> },
    )
}

/**
 * Sets only isError by name, so the other fields keep their defaults.
 */
internal val errorScreenLambda: @Composable () -> Unit = {
    EditInfoScreen(
        viewState = InfoViewState(isError = true),
        onAction = { _ -> },
    )
}

/**
 * Uses the same sample state as successPopupLambda, without the notification.
 */
internal val noConnectionScreenLambda: @Composable () -> Unit = {
    EditInfoScreen(
        viewState = InfoViewStateSamples.SAMPLE_FIRST,
        onAction = { _ -> },
    )
}

/**
 * The only lambda here built from the second sample state.
 */
internal val stateBScreenLambda: @Composable () -> Unit = {
    EditInfoScreen(
        viewState = InfoViewStateSamples.SAMPLE_SECOND,
        onAction = { _ -> },
    )
}

/**
 * The screen and the Box are emitted as siblings, not nested. Whether the notification overlays
 * the screen or follows it depends on the layout this lambda is placed in.
 */
internal val successPopupLambda: @Composable () -> Unit = {
    EditInfoScreen(
        viewState = InfoViewStateSamples.SAMPLE_FIRST,
        onAction = { _ -> },
    )
    Box(
        modifier = Modifier.padding(8.dp, 8.dp),
    ) {
        // The icon and text come from resources, and the colour comes from the theme.
        Notification(
            icon = R.drawable.ic_m_confirmed,
            color = OzonTheme.colors.ozTextPrimaryNegative,
            text = stringResource(R.string.product_detail_edit_product_success_popup),
        )
    }
}

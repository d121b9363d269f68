/*
 * Holds composable lambdas stored as top-level values: an info icon tinted with the theme's
 * primary text color, and a preview of the first step screen built from an empty content state.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import alnonor.creation.state.FirstStepInfoContent
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * The icon is decorative, since contentDescription is null and accessibility services skip it, and
 * the tint replaces the drawable's own colors with the theme color.
 */
internal val infoIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_m_core_info),
        contentDescription = null,
        tint = OzonTheme.colors.ozTextPrimary
    )
}

// Screen with a default, empty state for previews
internal val createAlnoNorFirstStepScreenPreviewContent: @Composable () -> Unit = {
    CreateAlnoNorFirstStepScreen(
        CreateAlnoNorFirstStepViewState(FirstStepInfoContent()),
        {}
    )
}

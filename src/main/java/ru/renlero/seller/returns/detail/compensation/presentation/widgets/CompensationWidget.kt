/*
 * Renders the compensation section as one full-width column on the theme's primary background,
 * with a bold heading, the entrance fields, then a slider, separated by fixed spacers. Everything
 * it shows comes from one CompensationViewState, and user input leaves only through onAction, so
 * the caller owns the state and decides how each action changes it.
 */
package ru.renlero.seller.returns.detail.compensation.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.returns.detail.compensation.presentation.CompensationAction
import ru.renlero.seller.returns.detail.compensation.presentation.CompensationViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Holds no state of its own; the same state and onAction are handed to both child inputs.
 */
@Composable
fun CompensationWidget(
    state: CompensationViewState,
    onAction: (CompensationAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBgPrimary)
            .padding(horizontal = 16.dp)
    ) {
        columnSpacerHeight(10.dp)

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.returns_compensation_widget_label),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyLBold
        )

        columnSpacerHeight(12.dp)

        CompensationEntranceFields(
            state = state,
            onAction = onAction
        )

        columnSpacerHeight(12.dp)

        // Both the slider's position and its enabled flag come from state; each moved value is
        // wrapped in OnSlideChanged and sent to the caller.
        CompensationSlider(
            value = state.slideValue,
            enabled = state.isSliderEnabled,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { onAction(CompensationAction.OnSlideChanged(it)) }
        )
    }
}

/*
 * Draws the entrusted acceptance bottom sheet: a header, a description, a row with the stepper
 * label and a Counter, a stepper hint and a confirm button. The composable keeps no state of its
 * own. It reads counterState and buttonState from the view state and turns each gesture into an
 * EntrustedAcceptanceDialogAction for onAction. The view model's handleAction then builds the next
 * state, which comes back here on recomposition.
 */
package ru.renlero.seller.postings.carriages.detail.entrustedAcceptance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomSheetHeader
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.counter.Counter

@Composable
fun EntrustedAcceptanceDialogScreen(state: EntrustedAcceptanceDialogViewState, onAction: (EntrustedAcceptanceDialogAction) -> Unit) {
    // A bare Modifier reused as the start of several chains; each chain builds a new Modifier, so
    // the Column's clip and padding do not carry over to its children.
    val modifier = Modifier

    // Only the top corners are rounded, fitting a sheet that rises from the bottom; the 16dp
    // horizontal padding applies to every child.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .padding(horizontal = 16.dp)
    ) {
        BottomSheetHeader(
            title = stringResource(R.string.carriage_entrusted_acceptance_containers_dialog_title)
        )
        // Starts from the bare modifier, so this text gets only the 14dp top gap.
        Text(
            text = stringResource(R.string.carriage_entrusted_acceptance_containers_dialog_description),
            modifier = modifier.padding(top = 14.dp),
            style = OzonTheme.typography.bodyL.copy(color = OzonTheme.colors.ozTextPrimary)
        )
        // SpaceBetween across the full width puts the label at the left edge and the Counter at
        // the right.
        Row(
            modifier = Modifier
                .padding(vertical = 22.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.carriage_entrusted_acceptance_containers_dialog_stepper_title),
                style = OzonTheme.typography.bodyLBold.copy(color = OzonTheme.colors.ozTextPrimary),
            )
            // Each callback only forwards an action, so a typed value or a plus or minus tap shows
            // up once the view model has set a new counterState.
            Counter(
                state = state.counterState,
                onInput = { onAction(EntrustedAcceptanceDialogAction.OnInputChanged(it)) },
                onMinus = { onAction(EntrustedAcceptanceDialogAction.Decrease) },
                onPlus = { onAction(EntrustedAcceptanceDialogAction.Increase) },
            )
        }
        Text(
            text = stringResource(R.string.carriage_entrusted_acceptance_containers_dialog_stepper_description),
            style = OzonTheme.typography.bodyL.copy(color = OzonTheme.colors.ozTextPrimary)
        )
        // The label is whatever UiText the state carries, resolved during composition; the 40dp
        // top padding separates the button from the stepper hint.
        AppButtonLWithSubtitle(
            text = state.buttonState.buttonText.resolveCompose(),
            onClick = { onAction(EntrustedAcceptanceDialogAction.Confirm) },
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    bottom = 16.dp,
                    top = 40.dp
                ),
        )
    }
}

/**
 * Uses a default view state, so the counter is a plain CounterState() without the range that
 * markScreenReady sets, and every action is ignored.
 */
@Preview
@Composable
private fun ConfirmStepperDialogScreenPreview() {
    OzonTheme {
        EntrustedAcceptanceDialogScreen(
            state = EntrustedAcceptanceDialogViewState(),
            onAction = {}
        )
    }
}

/*
 * Shows at most one dismissible disclaimer banner on the dashboard, taking it from a shared
 * observable list that acts as a queue. Swiping the banner away removes that entry from the same
 * list, so the list recomposes and the next entry comes to the front. When the entry has a button,
 * its event goes to the caller's handler. A preview feeds the widget one sample entry.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import app.disclaimer.DisclaimerState
import resources.localizedString
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.OldDisclaimer
import ru.renlero.uikit.widgets.OldDisclaimerContent

@Composable
fun DashboardDisclaimer(
    sideEffects: SnapshotStateList<DisclaimerState>,
    onAction: (DashboardEvent) -> Unit,
) {
    // Only the head of the list is shown, and nothing when it is empty. The value is recomputed
    // whenever the list contents change.
    val disclaimer = sideEffects.firstOrNull()
    // Any other state at the head renders nothing, and this widget has no path that removes it.
    if (disclaimer is DisclaimerState.DisclaimerContent) {
        // onDismiss removes this exact instance from the caller's list, so the caller sees the
        // removal too.
        SwipeableBradeLinContainer(
            key = disclaimer.uuid,
            modifier = AppUtils.paddingAll(Modifier, 8),
            onDismiss = { sideEffects.remove(disclaimer) },
        ) {
            val popupButton: DisclaimerState.PopupButton? = disclaimer.popupButton
            // With a button, the full disclaimer with its button is shown; without one, only the
            // content variant appears.
            if (popupButton != null) {
                OldDisclaimer(
                    type = disclaimer.disclaimerType,
                    iconRes = disclaimer.iconRes,
                    color = OzonTheme.colors.ozTextPrimaryNegative,
                    text = disclaimer.messageRes.localizedString(),
                    buttonText = popupButton.textId.localizedString(),
                    buttonAction = { onAction(popupButton.action) },
                    modifier = AppUtils.paddingAll(Modifier.fillMaxWidth(), 8)
                )
            } else {
                OldDisclaimerContent(
                    type = disclaimer.disclaimerType,
                    iconColor = OzonTheme.colors.ozTextPrimaryNegative,
                    text = disclaimer.messageRes.localizedString(),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

@Composable
@Preview
fun DashboardDisclaimerPreview() {
    // remember keeps the same list instance across recompositions of the preview.
    val disclaimers: SnapshotStateList<DisclaimerState> =
        remember { SnapshotStateList() }
    disclaimers.add(DisclaimerState.DisclaimerContent.ReloadFailedContent())
    OzonTheme {
        // The empty handler ignores any button events.
        DashboardDisclaimer(disclaimers, { })
    }
}

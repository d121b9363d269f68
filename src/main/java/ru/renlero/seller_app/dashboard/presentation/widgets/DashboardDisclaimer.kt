/*
 * Renders the first queued dashboard side effect as a disclaimer when it is a ShowDisclaimer, and
 * renders nothing for any other effect or an empty list. The effect's info picks the layout: a
 * full disclaimer with icon, text and action, or a title-only one. Taps are reported back only
 * through onAction.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.OldDisclaimer
import ru.renlero.uikit.widgets.OldDisclaimerWithoutAction
import sideeffects.DashboardSideEffect
import sideeffects.DashboardSideEffect.ShowDisclaimer

@Composable
fun DashboardDisclaimer(
    sideEffects: SnapshotStateList<DashboardSideEffect>,
    onAction: (DashboardAction) -> Unit
) {
    // Read on every composition, so a change to the list re-picks the shown effect.
    val sideEffect = sideEffects.firstOrNull()

    (sideEffect as? ShowDisclaimer)?.run {
        // The effect's id goes to the container, which gets 8 dp of outer padding.
        SwipeableBradeLinContainer(id, modifier = Modifier.padding(8.dp)) {
            // Non-null info gives the full disclaimer, whose action calls onAction; null falls
            // through to the title-only variant without padding.
            info?.run {
                OldDisclaimer(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp),
                    type = type,
                    icon = iconRes,
                    iconTint = OzonTheme.colors.ozTextPrimaryNegative,
                    title = stringResource(textRes),
                    text = stringResource(text),
                    action = { onAction(action) }
                )
            } ?: OldDisclaimerWithoutAction(
                modifier = Modifier.fillMaxSize(),
                type = type,
                iconTint = OzonTheme.colors.ozTextPrimaryNegative,
                title = stringResource(textRes)
            )
        }
    }
}

package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme
import sideeffects.DashboardSideEffect
import sideeffects.DashboardSideEffect.ShowDisclaimer

@Preview(showBackground = true)
@Composable
fun DashboardDisclaimerPreview() {
    // The same list instance must persist, because DashboardDisclaimer remembers against it.
    val sideEffects = remember { SnapshotStateList<DashboardSideEffect>() }
    // The sample must be in the list before the first composition, since only the first element is
    // read.
    sideEffects.add(ShowDisclaimer.Sample())
    OzonTheme {
        DashboardDisclaimer(sideEffects, onAction = {})
    }
}

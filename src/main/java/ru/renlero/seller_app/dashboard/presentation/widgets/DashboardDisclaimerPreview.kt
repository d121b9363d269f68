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
    // Remembered with its sample, so the list is filled once and not on every recomposition.
    val sideEffects = remember {
        SnapshotStateList<DashboardSideEffect>().apply { add(ShowDisclaimer.Sample()) }
    }
    OzonTheme {
        DashboardDisclaimer(sideEffects, onAction = {})
    }
}

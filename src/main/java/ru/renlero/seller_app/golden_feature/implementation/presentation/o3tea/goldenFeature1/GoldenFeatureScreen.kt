/*
 * Shows the counter from the given state and two buttons that send Increment and Back through
 * onMessage. The screen keeps no state of its own, so the count it shows changes only when the
 * caller passes a new state.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun GoldenFeatureScreen(
    state: GoldenFeature1ViewState,
    onMessage: (GoldenFeature1Msg) -> Unit,
) {
    Column {
        Text("Счёт ${state.counter}", color = Color.Black)
        Button(onClick = { onMessage(GoldenFeature1Msg.Increment) }) { Text("Инкремент") }
        Button(onClick = { onMessage(GoldenFeature1Msg.Back) }) { Text("Назад") }
    }
}

/*
 * Preview that renders the city selection screen content from InitialStateHolder's initial state,
 * inside a Column aligned to the top and start.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.InitialStateHolder

@Preview(showBackground = true)
@Composable
internal fun SelectCityScreenContentSample() {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The action handler ignores every action, so taps in the preview never change the state
        // shown.
        SelectCityScreenContent(
            state = InitialStateHolder.initialState,
            onAction = { }
        )
    }
}

/*
 * Renders three MandatoryMarkField samples stacked in a vertically scrolling column with 16 dp
 * gaps: a plain field, one with side and bottom padding, and one forced into the error state with
 * a message. Each field keeps its own text in saveable state, so typed text survives recreation.
 * Clear clicks do nothing.
 */
package ru.renlero.seller_app.core.ui.compose.widget.postings

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val mandatoryMarkLambda: @Composable () -> Unit = {
    val scrollState = rememberScrollState()
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(vertical = 16.dp)
    ) {
        // The field shows typed text only because onTextChanged writes into this state, which
        // flows back in as searchQuery on recomposition.
        var searchText by rememberSaveable { mutableStateOf("") }
        // onClearClick is a no-op, so searchText changes only through onTextChanged.
        MandatoryMarkField(
            searchQuery = searchText,
            onTextChanged = { searchText = it },
            onClearClick = {},
            placeholder = "Поиск по названию или артикулу"
        )

        // Separate state keeps the second field's text independent of the first.
        var searchText2 by rememberSaveable { mutableStateOf("") }
        MandatoryMarkField(
            searchQuery = searchText2,
            onTextChanged = { searchText2 = it },
            onClearClick = {},
            placeholder = "Поиск по названию или артикулу",
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 15.dp)
        )

        // This field's ERROR state and message are constants here, not computed from searchText3.
        var searchText3 by rememberSaveable { mutableStateOf("") }
        MandatoryMarkField(
            searchQuery = searchText3,
            onTextChanged = { searchText3 = it },
            onClearClick = {},
            placeholder = "Поиск по названию или артикулу",
            modifier = Modifier.padding(horizontal = 20.dp),
            errorMessage = "Длина кода должна быть от 31 до 44 символов.",
            state = MandatoryMarkFieldState.ERROR
        )
    }
}

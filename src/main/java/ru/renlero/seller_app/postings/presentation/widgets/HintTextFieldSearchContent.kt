/*
 * Sample composable that stacks search fields in one scrolling column. It shows three fields for
 * each of three HintTextField types. Each field keeps its own text in saveable state, so the text
 * survives recreation. No field does anything on clear.
 */
package ru.renlero.seller_app.postings.presentation.widgets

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
import ru.renlero.seller_app.R

@Composable
internal fun HintTextFieldSearchContent() {
    // Padding is applied after verticalScroll, so it sits inside the scrolled content, and each
    // field is spaced 16dp from the next.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.verticalScroll(rememberScrollState()).padding(vertical = 16.dp)
    ) {
        // The order of this list sets the order of the blocks on screen, so FILLED comes first.
        val types = listOf(
            HintTextFieldType.FILLED,
            HintTextFieldType.OUTLINED,
            HintTextFieldType.OLD_UI_KIT,
        )

        // The list never changes, so each pass keeps its own saved text by call position.
        // Reordering the list would move saved text to other types.
        types.forEach { type ->
            var searchText by rememberSaveable { mutableStateOf("") }
            HintTextField(
                text = searchText,
                hint = "Поиск по названию или артикулу",
                onTextChange = { newText -> searchText = newText },
                onClear = {},
                type = type,
            )

            // This field takes its hint from a string resource, and its bottom padding separates
            // it from the error sample.
            var searchText2 by rememberSaveable { mutableStateOf("") }
            HintTextFieldWithPlaceholderRes(
                text = searchText2,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 15.dp),
                hintRes = R.string.reviews_search_placeholder,
                onTextChange = { newText -> searchText2 = newText },
                onClear = {},
                type = type,
            )

            // This field shows the error state with fixed error text.
            var searchText3 by rememberSaveable { mutableStateOf("") }
            HintTextFieldWithPlaceholderRes(
                text = searchText3,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                hintRes = R.string.reviews_search_placeholder,
                onTextChange = { newText -> searchText3 = newText },
                onClear = {},
                hasError = true,
                errorText = "Длина кода должна быть от 31 до 44 символов.",
                type = type,
            )
        }
    }
}

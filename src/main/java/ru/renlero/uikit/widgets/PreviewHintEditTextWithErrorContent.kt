/*
 * Previews four HintEditText states stacked in a column, all with the same hint, error text and
 * extend button. The states are empty, prefilled, empty with a rule message, and prefilled with a
 * rule message and a character count.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun PreviewHintEditTextWithError() {
    OzonTheme {
        // Remembered once, so recomposition reuses the same empty value; the filled cases derive
        // new values from it with copy.
        val value = remember { TextFieldValue() }

        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 24.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            HintEditText(
                value = value,
                onValueChange = { },
                hint = "Название товара",
                errorText = "Что-то пошло не так",
                onClearError = {},
                showExtendButton = true
            )

            // 12.dp spacers separate the fields, and the last one leaves the same gap after the
            // final field.
            Spacer(modifier = Modifier.height(12.dp))

            HintEditText(
                value = value.copy(text = "Samsung Galaxy S21 Ultra (Snapdragon 888)"),
                onValueChange = { },
                hint = "Название товара",
                errorText = "Что-то пошло не так",
                onClearError = {},
                showExtendButton = true
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Identical to the first case except for ruleMessage, so the two previews isolate its
            // effect on an empty field.
            HintEditText(
                value = value,
                onValueChange = { },
                hint = "Название товара",
                errorText = "Что-то пошло не так",
                onClearError = {},
                ruleMessage = "Нельзя вводить более 60 символов",
                showExtendButton = true
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Only this case sets charsCount, combining it with prefilled text and the rule
            // message.
            HintEditText(
                value = value.copy(text = "Samsung Galaxy S21 Ultra (Snapdragon 888)"),
                onValueChange = { },
                hint = "Название товара",
                errorText = "Что-то пошло не так",
                onClearError = {},
                ruleMessage = "Нельзя вводить более 60 символов",
                charsCount = 60,
                showExtendButton = true
            )

            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/*
 * Renders one labelled text input for the third requisites step, placed inside a caller's column
 * after a fixed gap of 28. A preview shows it filled with a sample street and its hint.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Holds no text of its own. The shown value is always the text argument, and each edit is only
 * reported through onTextChange, so the caller must store the new value and pass it back or the
 * input will not change. The modifier reaches only the edit field, not the gap before it. enabled
 * and errorText are forwarded unchanged.
 */
@Composable
internal fun ColumnScope.RequisitesThirdStepField(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    enabled: Boolean = true,
    onTextChange: (String) -> Unit,
    errorText: String? = null,
) {
    // Called before HintEditText so the gap lands above the field in the surrounding column.
    columnSpacerHeight(28)
    HintEditText(
        modifier = modifier,
        enabled = enabled,
        editTextLabel = hint,
        editTextValue = text,
        onEditTextValueChanged = onTextChange,
        errorText = errorText
    )
}

private val requisitesFieldPreview = @Composable {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RequisitesThirdStepField(
            text = "Ул. Малая Бронная",
            onTextChange = {},
            hint = "Улица",
        )
    }
}

@Composable
@Preview
private fun RequisitesThirdStepFieldPreview() {
    OzonTheme(content = requisitesFieldPreview)
}

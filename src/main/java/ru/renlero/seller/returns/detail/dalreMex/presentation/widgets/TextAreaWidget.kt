/*
 * Renders an editable text area item as a ten-line hint field, bound to the item's value, hint and
 * error, with a secondary-colored counter line below it. Edits reach onAction through a lambda
 * that is remembered once and reads the latest onAction from updated state.
 */
package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HintEditText

@Composable
fun TextAreaWidget(
    content: DalreMexItem.VLTextAreaVO,
    onAction: (String) -> Unit
) {

    // Holds whatever onAction the last recomposition passed, so the remembered lambda below never
    // calls a stale callback.
    val currentOnAction = rememberUpdatedState(onAction)

    // Created once and kept across recompositions
    val onTextChangeAction: (String) -> Unit = remember {
        { text -> currentOnAction.value(text) }
    }

    Column {
        HintEditText(
            text = content.value,
            hint = content.hint,
            minLines = 10,
            maxLines = 10,
            errorText = content.error.asString(),
            onTextChange = onTextChangeAction
        )

        Text(
            content.counter,
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextSecondary,
            modifier = Modifier.padding(start = 12.dp, top = 4.dp)
        )
    }
}

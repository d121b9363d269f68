/*
 * Shows HintEditArea in an IDE preview: several fields stacked in one themed column with different
 * parameter mixes. They cover a required field, a plain one, error and warning variants, and a
 * disabled multi-line field.
 */
package ru.renlero.seller.messenger.newIssue.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun HintEditAreaPreview() {
    OzonTheme {
        Surface {
            Column(Modifier.fillMaxWidth()) {
                // The local state lets interactive preview edits flow back through onTextChange.
                // Without it, every keystroke would be dropped.
                var text by remember { mutableStateOf("") }
                // The trailing newline adds an empty line of space above the first field.
                Text(text = "загрузка номера\n")
                HintEditArea(
                    text = text,
                    hint = "некий текст",
                    isRequired = true,
                    onTextChange = { text = it },
                    testTag = "test",
                )
                // textNull is shared by the four fields below, so typing into any one of them
                // updates all four.
                var textNull by remember { mutableStateOf("") }
                HintEditArea(
                    text = textNull,
                    hint = "подсказка",
                    onTextChange = {
                        textNull = it
                    }
                )
                // isWarning false picks the alert colour for both the bottom line and the message.
                HintEditArea(
                    text = textNull,
                    hint = "подсказка",
                    isActive = true,
                    warningText = "всё плохо",
                    isWarning = false,
                    onTextChange = {
                        textNull = it
                    }
                )
                // isWarning true switches the line and the message to the warning colour.
                HintEditArea(
                    text = textNull,
                    hint = "подсказка",
                    isActive = true,
                    warningText = "всё плохо",
                    isWarning = true,
                    onTextChange = {
                        textNull = it
                    }
                )

                // maxLines 3 turns singleLine off. isActive false disables editing and dims the
                // text and hint, while the warning line and message keep their colour.
                HintEditArea(
                    text = textNull,
                    hint = "подсказка",
                    maxLines = 3,
                    isActive = false,
                    warningText = "всё плохо",
                    isWarning = true,
                    onTextChange = {
                        textNull = it
                    }
                )
            }
        }
    }
}

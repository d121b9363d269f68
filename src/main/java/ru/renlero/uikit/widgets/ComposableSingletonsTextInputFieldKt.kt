/*
 * Holds one composable lambda that stacks text input widgets in a Column, with 24 dp between
 * items. The background is applied before the 4 dp padding, so the padded margin is white and
 * square-cornered too. A plain TextInputField comes first, followed by three
 * TextFieldWithSendButton variants: one filled, one disabled with only a hint, and one with long
 * text.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Suppress("FunctionName")
object ComposableSingletonsTextInputFieldKt {
    // Sample text input fields in their different states.
    @JvmField
    val textInputFieldSamples: @Composable () -> Unit = {
                Column(
                        modifier = Modifier
                            .background(Color.White, RectangleShape)
                            .padding(4.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        horizontalAlignment = Alignment.Start
                ) {
                    TextInputField(
                            text = "rrr"
                    )
                    TextFieldWithSendButton(
                            text = "Text"
                    )
                    // Text is omitted here, so it takes the widget's default, while the hint and
                    // the disabled state are set explicitly.
                    TextFieldWithSendButton(
                            enabled = false,
                            hint = "Disabled field"
                    )
                    // The repeated string is far wider than one line, so this sample checks how
                    // the send-button field handles text that overflows.
                    TextFieldWithSendButton(
                            text = "Multiline text Multiline text Multiline text Multiline text Multiline text Multiline text Multiline text Multiline text Multiline text Multiline text Multiline text Multiline text Multiline text"
                    )
                }
            }
}

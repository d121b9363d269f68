/*
 * Keeps one composable lambda that shows an enabled TextFieldWithHintStyled with fixed content and
 * label text, offset by 8 dp of top padding.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsTextFieldWithHint {
    @JvmField
    val `lambda-1` = composableLambdaInstance(-416968428, false, @Composable {
        // Both strings are literals, so this field always shows the same quantity.
        TextFieldWithHintStyled(
            content = "22 шт.",
            label = "Зарезервировано",
            modifier = Modifier.padding(top = 8.dp),
            enabled = true,
        )
    })
}

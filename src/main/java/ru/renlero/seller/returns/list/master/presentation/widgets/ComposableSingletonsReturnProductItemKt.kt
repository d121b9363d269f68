/*
 * Holds one stored composable lambda that stacks two ReturnProductItem calls in a Column,
 * separated by Spacer(10). Both get a full-width modifier with 16 dp horizontal padding and the
 * same long title, code and price strings. Only the second passes a fifth, address-like string.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.widgets.Spacer

internal object ComposableSingletonsReturnProductItemKt {

    val `lambda-1`: @Composable () -> Unit = {
        Column {
            // Arguments are positional: modifier, then three strings; the fifth parameter is
            // omitted here, so it must have a default value.
            ReturnProductItem(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                "Человек несчастлив потому, что не знает, что он счастлив;только потому. Это всё, всё! Кто узнает, тотчас сейчас станет счастлив, сию минуту.",
                "29210758-R3",
                "4 210 \u20bd"
            )
            // Uses the uikit Spacer helper with a plain number, not the Compose foundation Spacer.
            Spacer(10)
            // Repeats the first call and adds a long fifth string that already ends in a literal
            // ellipsis.
            ReturnProductItem(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                "Человек несчастлив потому, что не знает, что он счастлив;только потому. Это всё, всё! Кто узнает, тотчас сейчас станет счастлив, сию минуту.",
                "29210758-R3",
                "4 210 \u20bd",
                "Улица Пушкина, дом Колотушкина, номер дома скажешь ты\u2026 Примерная обл., Условный район, с/п Тестовое, тер. Складск..."
            )
        }
    }
}

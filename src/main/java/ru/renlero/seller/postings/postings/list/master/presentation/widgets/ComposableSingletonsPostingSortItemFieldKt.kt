/*
 * Stores one composable lambda that stacks three PostingSortItemField instances in a column,
 * separated by 10dp spacers. Each field gets a plain-text label, a second text value and an empty
 * click handler.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.time.UiText

object ComposableSingletonsPostingSortItemFieldKt {
    public val `lambda-1`: @Composable () -> Unit = {
        Column {
            PostingSortItemField(
                UiText.Plain("\u041f\u043e \u0434\u0430\u0442\u0435 \u043e\u0442\u0433\u0440\u0443\u0437\u043a\u0438"),
                "\u0417\u0430 \u0441\u0435\u0433\u043e\u0434\u043d\u044f",
                onClick = {}
            )
            Spacer(Modifier.height(10.dp))
            // The second and third fields share the same label and differ only in the length of
            // the dash run inside the range string. Together they show one field with a short
            // value and with a much longer one.
            PostingSortItemField(
                UiText.Plain("\u041f\u043e \u0434\u0430\u0442\u0435 \u043f\u043e\u0441\u0442\u0443\u043f\u043b\u0435\u043d\u0438\u044f"),
                "30.12.2020 -- 31.11.2023",
                onClick = {}
            )
            Spacer(Modifier.height(10.dp))
            PostingSortItemField(
                UiText.Plain("\u041f\u043e \u0434\u0430\u0442\u0435 \u043f\u043e\u0441\u0442\u0443\u043f\u043b\u0435\u043d\u0438\u044f"),
                "30.12.2020 ------------- 31.11.2023",
                onClick = {}
            )
        }
    }
}

/*
 * Stores one composable lambda that lays out a posting filter field and a tag side by side in a
 * single row, building the field's state inline from one filter option.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import filter.FilterOption
import ru.renlero.uikit.widgets.Tag
import app.core.time.UiText

object ComposableSingletonsPostingFilterFieldKt {
    public val `lambda-1`: @Composable () -> Unit = {
        Row {
            // Both leading callbacks are empty lambdas, so interacting with the field has no
            // effect. The state wraps a one-element option list and the number 6.
            PostingFilterField(
                {},
                {},
                state = PostingFilterFieldState(
                    listOf(
                        FilterOption(
                            UiText.Plain("\u041c\u0430\u0440\u044c\u0438\u043d\u043e"),
                            true,
                            15,
                            true,
                            "warehouses_all"
                        )
                    ),
                    6
                )
            )
            // The tag comes after the field in the row. It is built with both clickable and
            // enabled set to true, but no click action is passed here.
            Tag(
                text = "\u041e\u0447\u0438\u0441\u0442\u0438\u0442\u044c",
                isClickable = true,
                isEnabled = true
            )
        }
    }
}

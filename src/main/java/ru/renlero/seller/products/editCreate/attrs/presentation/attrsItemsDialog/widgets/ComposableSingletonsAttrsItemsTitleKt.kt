/*
 * Holds two composable lambdas that render the dialog title from different view states. One uses
 * the short title "titleDialog" and the other a much longer escaped Unicode string, so the same
 * title widget can be rendered with both short and long text. Both pass an empty lambda as the
 * title's callback.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.runtime.Composable

import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogViewState

val titleContent: @Composable () -> Unit = {
    AttrsItemsTitle(AttrsItemsDialogViewState(titleDialog = "titleDialog")) {}
}

val longTitleContent: @Composable () -> Unit = {
    AttrsItemsTitle(
        AttrsItemsDialogViewState(
            titleDialog = "\u041e\u0447\u0435\u043d\u044c \u043f\u0440\u0435\u043e\u0447\u0435\u043d\u044c \u043f\u0440\u0435\u043e\u0447\u0435\u043d\u044c \u0434\u043b\u0438\u043d\u043d\u044b\u0439 \u0442\u0435\u043a\u0441\u0442"
        )
    ) {}
}

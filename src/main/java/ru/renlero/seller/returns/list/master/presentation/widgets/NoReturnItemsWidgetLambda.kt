/*
 * Composable that shows NoReturnItemsWidget with a fixed empty-list message whose image, title,
 * message and link label all come from app resources.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.returns.list.master.presentation.ReturnListAction
import ru.renlero.seller.returns.list.master.presentation.model.ReturnEmptyListMessageItem
import ru.renlero.seller_app.R
import app.core.time.UiText

/**
 * The message item carries ReturnListAction.ShowEmptyWithSearch as its link action, but the
 * callback given to the widget is NoReturnItemsEmptyLambda, which does nothing when it is invoked.
 */
internal val NoReturnItemsWidgetLambda: @Composable () -> Unit = {
    NoReturnItemsWidget(
        messageItem = ReturnEmptyListMessageItem(
            image = R.drawable.uikit_ic_shop,
            title = UiText.ResourceText(R.string.returns_no_returns_title),
            message = UiText.ResourceText(R.string.returns_no_returns_message_fbs),
            linkButtonText = UiText.ResourceText(R.string.returns_link_button_label_fbs),
            onLinkClickAction = ReturnListAction.ShowEmptyWithSearch,
        ),
        onLinkClickAction = NoReturnItemsEmptyLambda,
    )
}

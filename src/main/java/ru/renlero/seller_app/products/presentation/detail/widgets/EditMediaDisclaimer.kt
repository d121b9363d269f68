/*
 * Shows a normal-type disclaimer about editing product media, with one popup button laid out
 * horizontally whose click is reported to the caller as EditMediaAction.OpenHelp.
 */
package ru.renlero.seller_app.products.presentation.detail.widgets

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.edit_media.EditMediaAction
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.DisclaimerView
import ru.renlero.uikit.widgets.PopupButton
import ru.renlero.uikit.widgets.PopupButtonList

/**
 * The function keeps no state of its own; every user action leaves it only through onAction.
 */
@Composable
internal fun EditMediaDisclaimer(
    onAction: (EditMediaAction) -> Unit,
) {
    DisclaimerView(
        modifier = Modifier.padding(16.dp),
        disclaimerType = DisclaimerType.NORMAL,
        text = stringResource(id = R.string.product_detail_edit_product_media_disclaimer_text),
        popupButtons = PopupButtonList(
            listOf(
                PopupButton(
                    text = stringResource(R.string.more_info_in_help_label),
                    onClick = remember(onAction) {
                        {
                            // The click handler is remembered with onAction as its key, so it is
                            // rebuilt only when the caller passes a different callback. Otherwise
                            // it stays the same instance across recompositions.
                            onAction(EditMediaAction.OpenHelp)
                        }
                    },
                ),
            ),
            Orientation.Horizontal,
        ),
    )
}

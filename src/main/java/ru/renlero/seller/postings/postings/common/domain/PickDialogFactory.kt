/*
 * Builds the data for a pick dialog of posting actions in two variants: one offers arbitration and
 * cancellation, and the other offers only cancellation. Each option has a string key, a resource
 * title, an icon and a themed tint. The cancel option uses the negative text color in both
 * variants. Both dialogs share the same screenName and title, so they differ only in their option
 * lists.
 */
package ru.renlero.seller.postings.postings.common.domain

import app.core.time.ColorSpec
import app.core.time.UiText
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogData
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickItem
import ru.renlero.uikit.theme.OzonSemanticColors

object PickDialogFactory {
    /**
     * Builds a new PickDialogData on each call. Arbitration comes first, in the primary text
     * color, and cancellation second.
     */
    fun getArbitrationAndCancelOptions(): PickDialogData =
        PickDialogData(
            screenName = "more_action_picked_key",
            title = UiText.ResourceText(R.string.dialog_options_title),
            optionsList = listOf(
                PickItem(
                    key = "more_item_start_arbitration_key",
                    title = PickItem.TextData(
                        text = UiText.ResourceText(R.string.dialog_options_start_arbitration),
                        color = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary)
                    ),
                    icon = R.drawable.ic_m_gavel,
                    iconTint = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary)
                ),
                PickItem(
                    key = "more_item_cancel_key",
                    title = PickItem.TextData(
                        text = UiText.ResourceText(R.string.dialog_options_cancel_shipment),
                        color = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative)
                    ),
                    icon = R.drawable.ic_m_trash_box,
                    iconTint = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
                )
            )
        )

    /**
     * Uses the same cancel item as above but adds a testTag, which the two-option variant's cancel
     * item does not set.
     */
    fun getCancelOptions(): PickDialogData =
        PickDialogData(
            screenName = "more_action_picked_key",
            title = UiText.ResourceText(R.string.dialog_options_title),
            optionsList = listOf(
                PickItem(
                    key = "more_item_cancel_key",
                    title = PickItem.TextData(
                        text = UiText.ResourceText(R.string.dialog_options_cancel_shipment),
                        color = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative)
                    ),
                    icon = R.drawable.ic_m_trash_box,
                    iconTint = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
                    testTag = "posting_details_cancel_order_button"
                )
            )
        )
}

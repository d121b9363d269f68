/*
 * Lists every input the screen's view model can receive. Some carry the edited field or group name
 * with the new value, and some carry the tapped link type or image URL.
 */
package ru.renlero.seller.returns.detail.dalreMex.presentation

import app.navigation.screens.DalreMexScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

sealed class DalreMexAction {

    data class TextAreaInput(
        val newString: String,
        val fieldName: String,
    ) : DalreMexAction()

    data class RadioButtonSelect(
        val id: Int,
        val groupField: String,
    ) : DalreMexAction()

    data class MoneyInputChange(
        val fieldName: String,
        val value: String,
    ) : DalreMexAction()

    data class HelpLinkClicked(
        val type: String
    ) : DalreMexAction()

    data class ImageClick(
        val url: String
    ) : DalreMexAction()

    /**
     * These actions carry no data, so they are single objects and are matched by identity.
     */
    object RetryAction : DalreMexAction()

    object DismissAction : DalreMexAction()

    object RefreshAction : DalreMexAction()

    /**
     * Hands the screen's navigation arguments over as an action.
     */
    data class OnArgsTaken(val args: ScreenArgs<DalreMexScreen>) : DalreMexAction()
}

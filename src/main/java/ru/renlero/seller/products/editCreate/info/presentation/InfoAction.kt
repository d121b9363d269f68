/*
 * Defines the actions the product info edit screen can send. Because the sealed class implements
 * NotificationButtonAction, any of these actions can also be attached to a notification button.
 * Objects carry no data and are single shared instances, while data classes carry the new value or
 * context.
 */
package ru.renlero.seller.products.editCreate.info.presentation

import ru.renlero.seller.products.editCreate.create.presentation.model.ScreenType
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO
import ru.renlero.uikit.widgets.NotificationButtonAction

sealed class InfoAction : NotificationButtonAction {
    /**
     * The hint may be null, but errors and warnings must always be supplied as strings.
     */
    data class OnHintClick(
        val title: String,
        val hint: String?,
        val errors: String,
        val warnings: String,
    ) : InfoAction()
    object Dismiss : InfoAction()
    /**
     * Carries a complete InfoViewState, not a single field change.
     */
    data class SetDebugState(val state: InfoViewState) : InfoAction()
    data class OnScreenInit(val screenType: ScreenType) : InfoAction()
    /**
     * Like the other text edits, the price arrives as the raw input string, so any parsing or
     * validation happens wherever the action is handled.
     */
    data class ChangePrice(val price: String) :
        InfoAction()
    data class ChangeOldPrice(val oldPrice: String) :
        InfoAction()
    /**
     * VAT is the only field edit typed as a Long rather than raw text.
     */
    data class ChangeVat(val vat: Long) :
        InfoAction()
    data class ChangeArticle(val article: String) :
        InfoAction()
    data class ChangeName(val name: String) :
        InfoAction()
    data class ChangeWeight(val weight: String) :
        InfoAction()
    data class ChangeHeight(val height: String) :
        InfoAction()
    data class ChangeWidth(val width: String) :
        InfoAction()
    data class ChangeLength(val length: String) :
        InfoAction()
    data class OnCategorySelected(val category: CommercialCategoryVO) :
        InfoAction()
    data class ShowError(val field: String, val error: String) :
        InfoAction()
    object Load : InfoAction()
    object Retry : InfoAction()
    object Refresh : InfoAction()
    object Save : InfoAction()
    /**
     * The callback defaults to a no-op, so callers may omit it.
     */
    data class SaveChanges(
        val onSuccessValidation: () -> Unit = {}
    ) : InfoAction()
    object Cancel : InfoAction()
    object Back : InfoAction()
}

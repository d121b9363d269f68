/*
 * Defines the closed set of user, navigation, lifecycle and loading events for the attributes
 * screen as one sealed hierarchy, so a `when` over AttrsAction can be checked for exhaustiveness.
 * Because the base class implements NotificationButtonAction, any of these events can also be used
 * wherever that interface is expected. Events that carry data are data classes compared by their
 * fields, and events without data are singleton objects.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import app.attrs.AttrItem
import app.productcreate.CreateProductErrorVO
import ru.renlero.seller.products.editCreate.create.presentation.model.ScreenType
import ru.renlero.uikit.widgets.NotificationButtonAction

/**
 * Действия на экране характеристик
 */
sealed class AttrsAction : NotificationButtonAction {
    // обработка действий с характеристиками
    data class OnDropDownClick(val attr: AttrItem, val sequenceNum: Int) : AttrsAction()
    /**
     * The attrId and sequenceNum pair identifies which entry receives the text; the same pair
     * appears again in the switch and focus events below.
     */
    data class OnInputText(val attrId: String, val sequenceNum: Int, val newText: String) : AttrsAction()
    data class OnSwitchClick(val attrId: String, val sequenceNum: Int, val value: Boolean): AttrsAction()
    data class OnHintClick(
        val title: String, val hint: String, val errors: String?, val warnings: String?, val mergingRole: String,
    ) : AttrsAction()

    data class OnAttrFocus(val attrId: String, val sequenceNum: Int) : AttrsAction()

    object OnDismissErrors : AttrsAction()

    object OnAddAttrClick : AttrsAction()
    data class OnDeleteGroup(val id: String, val sequenceNum: Int) : AttrsAction()

    data class OnCopyGroup(val id: String) : AttrsAction()

    // Обработка действий с навигацией
    object OnBackClick : AttrsAction()
    /**
     * The callback defaults to a no-op. Data class equality compares lambdas by reference, so two
     * OnNextClick values holding different callback instances are not equal.
     */
    data class OnNextClick(val onSuccessValidation: () -> Unit = {}) : AttrsAction()

    // Lifecycle actions
    data class OnScreenInit(val screenType: ScreenType) : AttrsAction()

    // Загрузка атрибутов
    object OnLoadAttrsRetry : AttrsAction()

    object OnRetry : AttrsAction()

    data class LoadCopyAttrs(val productId: String) : AttrsAction()

    data class LoadAttrs(
        val categoryId: String?,
        val descriptionCategoryId: String?,
        val descriptionTypeId: String?,
        val errors: List<CreateProductErrorVO>? = null
    ) : AttrsAction()


    data class ShowErrors(val name: String, val value: String, val error: String, val isAttrs: Boolean) : AttrsAction()

    object OnDoneClick : AttrsAction()

    object OnAttrsCleared : AttrsAction()

    object ClearAttrs : AttrsAction()

    data class ReloadAttrModel(val errors: List<CreateProductErrorVO>?, val unknownIds: List<String>) : AttrsAction()

}

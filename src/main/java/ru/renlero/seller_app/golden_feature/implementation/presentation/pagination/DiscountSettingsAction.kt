/*
 * Closed set of actions the pagination screen can send. Only LoadNextPageIfNeeded carries data, a
 * list index; every other action is a singleton object.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination

internal sealed class DiscountSettingsAction {
    data class LoadNextPageIfNeeded(val index: Int) : DiscountSettingsAction()

    object ArgumentsTaken : DiscountSettingsAction()

    object OnRefreshClick : DiscountSettingsAction()

    object OnDeleteClick : DiscountSettingsAction()

    object OnCloseClick : DiscountSettingsAction()
}

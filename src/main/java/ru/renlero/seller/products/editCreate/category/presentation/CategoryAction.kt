/*
 * Describes what the category screen can receive: a tapped category, a typed query, a whole
 * replacement state, and argument-free signals; data classes compare by their fields, objects are
 * single shared instances.
 */
package ru.renlero.seller.products.editCreate.category.presentation

import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO

sealed class CategoryAction {
    data class CategoryClicked(val category: CommercialCategoryVO) : CategoryAction()
    data class SearchEntered(val query: String) : CategoryAction()
    data class SetDebugData(val state: CategoryViewState) : CategoryAction()
    object ResetSearch : CategoryAction()

    // Every instance is equal to every other one; hashing is not supported.
    class OnScreenInit : CategoryAction() {
        /**
         * Any two instances are equal, so for comparison this behaves like a singleton even though
         * each call creates a new object.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is OnScreenInit
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "OnScreenInit(screenType=null)"
    }

    object Confirm : CategoryAction()
    object Cancel : CategoryAction()
    object Retry : CategoryAction()
    object Dismiss : CategoryAction()
}

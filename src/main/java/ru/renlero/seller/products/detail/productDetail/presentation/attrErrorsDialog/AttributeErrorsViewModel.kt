/*
 * Builds the attribute-errors dialog's state from errors left in a shared in-memory holder and
 * from the key in the navigation arguments, and turns user actions into router calls.
 * ArgumentsTaken must be handled before markScreenReady, because markScreenReady reads the
 * arguments property. Submit hands the stored key back through the router as a signal, while
 * Dismiss only closes the screen.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.attrErrorsDialog

import app.productdetail.AttributeErrorsScreen
import products.detail.state.AttributeErrorsState
import ru.renlero.seller.products.common.api.presentation.model.LevelType
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class AttributeErrorsViewModel(
    private val router: ScreenRouter,
    private val attributeErrorsRamCache: AttributeErrorsState,
) : FlowViewModel<AttributeErrorsViewState, AttributeErrorsAction>(AttributeErrorsViewState()) {
    override val screenName: String = ""
    private var arguments by LateInitProperty<NavArgs<AttributeErrorsScreen>>()

    override fun markScreenReady() {
        super.markScreenReady()

        // The cached errors are taken once and cleared right away
        val errors = attributeErrorsRamCache.errors
        attributeErrorsRamCache.errors = null
        // checkNotNull throws IllegalStateException with this message when nothing was put in the
        // holder before the screen became ready.
        checkNotNull(errors) { "Аргументы не переданы" }
        val key = arguments.getArg(AttributeErrorsScreen.keyArgument)
        // Blank-named entries are hidden from the list, but they still count toward
        // isLevelTypeError.
        val items = errors.filterNot { it.name.isBlank() }
        // Example: an ERROR with a blank name plus a WARNING named Colour give items holding only
        // Colour, isLevelTypeError true from the hidden entry, and isEmptyListError true.
        val isLevelTypeError = errors.any { it.level == LevelType.ERROR }
        // This is true exactly when items is non-empty.
        val isEmptyListError = errors.any { it.name.isNotBlank() }
        viewState = AttributeErrorsViewState(items, isLevelTypeError, key, isEmptyListError)
    }

    override fun handleAction(action: AttributeErrorsAction) {
        when (action) {
            is AttributeErrorsAction.ArgumentsTaken -> arguments = action.args
            is AttributeErrorsAction.Submit -> router.emitSignal(viewState.key)
            is AttributeErrorsAction.Dismiss -> router.close()
        }
    }
}

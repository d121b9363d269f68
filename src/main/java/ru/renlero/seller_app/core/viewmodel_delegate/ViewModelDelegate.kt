package ru.renlero.seller_app.core.viewmodel_delegate

import kotlinx.coroutines.CoroutineScope

/**
 * A part of a ViewModel's logic without state of its own: bound to the owning ViewModel's scope
 * like [BaseViewModelDelegate]; its coroutines run in [viewModelScope].
 */
abstract class ViewModelDelegate : BaseViewModelDelegate() {

    val viewModelScope: CoroutineScope
        get() = scope()
}

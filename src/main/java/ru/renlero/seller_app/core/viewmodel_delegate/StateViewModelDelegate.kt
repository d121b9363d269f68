package ru.renlero.seller_app.core.viewmodel_delegate

import kotlinx.coroutines.flow.StateFlow

/**
 * A [ViewModelDelegate] that reads and updates its owning ViewModel's view state: [viewState] is the
 * owner's state flow, [updateState] the owner's update (it takes a function from the current state to the
 * next). Both are handed over by delegates.bindViewModelDelegatesSimple before the delegate is
 * bound.
 */
abstract class StateViewModelDelegate<S> : ViewModelDelegate() {

    private var stateFlow: StateFlow<S>? = null
    private var update: (((S) -> S) -> Unit)? = null

    fun bindState(stateFlow: StateFlow<S>, update: ((S) -> S) -> Unit) {
        this.stateFlow = stateFlow
        this.update = update
    }

    fun viewState(): StateFlow<S> = checkNotNull(stateFlow) { "${this::class.simpleName} is used before it is bound to a ViewModel" }

    fun updateState(): ((S) -> S) -> Unit = checkNotNull(update) { "${this::class.simpleName} is used before it is bound to a ViewModel" }

    /** The owner's state flow under the name other delegates read it. */
    val state: StateFlow<S>
        get() = viewState()

    /** [viewState] under the name the registration steps' view model reads it. */
    fun viewStateFlow(): StateFlow<S> = viewState()

    /** The owner's state flow under the name the registration analytics delegate reads it. */
    val concurrentState: StateFlow<S>
        get() = viewState()

    /** Hands [transform] of the current state to the owner's update. */
    fun updateState(transform: (S) -> S) = updateState()(transform)
}

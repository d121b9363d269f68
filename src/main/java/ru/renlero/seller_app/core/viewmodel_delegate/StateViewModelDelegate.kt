package ru.renlero.seller_app.core.viewmodel_delegate

import kotlinx.coroutines.flow.StateFlow

/**
 * A [ViewModelDelegate] that reads and updates its owning ViewModel's view state: [c] is the
 * owner's state flow, [d] the owner's update (it takes a function from the current state to the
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

    fun c(): StateFlow<S> = checkNotNull(stateFlow) { "${this::class.simpleName} is used before it is bound to a ViewModel" }

    fun d(): ((S) -> S) -> Unit = checkNotNull(update) { "${this::class.simpleName} is used before it is bound to a ViewModel" }

    /** [c] under the name other delegates call it. */
    fun viewState(): StateFlow<S> = c()

    /** [d] under the name other delegates call it. */
    fun updateState(): ((S) -> S) -> Unit = d()

    /** The owner's state flow under the name other delegates read it. */
    val state: StateFlow<S>
        get() = c()

    /** [c] under the name the registration steps' view model reads it. */
    fun viewStateFlow(): StateFlow<S> = c()

    /** The owner's state flow under the name the registration analytics delegate reads it. */
    val concurrentState: StateFlow<S>
        get() = c()

    /** Hands [transform] of the current state to the owner's update. */
    fun updateState(transform: (S) -> S) = d()(transform)
}

package ru.renlero.seller_app.core.viewmodel_delegate

import kotlinx.coroutines.CoroutineScope

/**
 * A part of a ViewModel's logic kept in its own class. The owning ViewModel binds it to its scope
 * once ([bind]); the delegate's coroutines then live as long as the ViewModel. [afterInit] runs
 * right after binding.
 */
abstract class BaseViewModelDelegate {

    private var boundScope: CoroutineScope? = null

    fun bind(scope: CoroutineScope) {
        check(boundScope == null) { "${this::class.simpleName} is already bound" }
        boundScope = scope
        afterInit()
    }

    /** The owning ViewModel's scope; bind must have run. */
    fun scope(): CoroutineScope =
        checkNotNull(boundScope) { "${this::class.simpleName} is used before it is bound to a ViewModel" }

    fun delegateScope(): CoroutineScope = scope()

    open fun afterInit() = Unit
}

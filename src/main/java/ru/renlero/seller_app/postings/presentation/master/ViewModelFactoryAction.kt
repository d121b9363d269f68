/*
 * Wraps an already built AppViewModelFactory as a function that returns that same instance on
 * every call.
 */
package ru.renlero.seller_app.postings.presentation.master

import ru.renlero.seller_app.core.base.AppViewModelFactory

class ViewModelFactoryAction(private val factory: AppViewModelFactory) : () -> AppViewModelFactory {
    override fun invoke() = factory
}

/*
 * Wraps one ViewModelProvider.Factory as a no-argument function that returns that same factory on
 * every call.
 */
package ru.renlero.android.messenger.utils

import androidx.lifecycle.ViewModelProvider

class FactoryProducer(private val factory: ViewModelProvider.Factory) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = factory
}

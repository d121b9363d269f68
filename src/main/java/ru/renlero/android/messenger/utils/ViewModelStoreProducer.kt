/*
 * Calls the owner producer on every invoke, casts the result to ViewModelStoreOwner and returns
 * its ViewModelStore.
 */
package ru.renlero.android.messenger.utils

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> Any) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // If the produced object is not a ViewModelStoreOwner, this cast throws
        // ClassCastException.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }

}

/*
 * Returns the hosting activity's ViewModelStore each time it is invoked, looking up the activity
 * only at call time.
 */
package ru.renlero.seller_app.postings.presentation.master

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreAction(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}

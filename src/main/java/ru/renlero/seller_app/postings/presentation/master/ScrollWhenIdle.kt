/*
 * Waits half a second, then passes the fragment's current postings state and its list view to
 * onScrollIdle.
 */
package ru.renlero.seller_app.postings.presentation.master

import bindings.PostingsFragmentBinding
import kotlinx.coroutines.delay

internal suspend fun scrollWhenIdle(
    fragment: PostingsFragment,
    binding: PostingsFragmentBinding,
) {
    // If the coroutine is cancelled during this delay, onScrollIdle is never reached.
    delay(500L)

    // When no state has been set yet, value is null and nothing happens.
    fragment.viewModel.stateLiveData.value?.apply {
        fragment.onScrollIdle(this, binding.list)
    }
}

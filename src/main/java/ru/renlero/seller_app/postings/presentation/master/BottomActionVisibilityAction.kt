/*
 * Shows or hides the bottom action button according to the showBottomAction flag of the state it
 * was built with.
 */
package ru.renlero.seller_app.postings.presentation.master

import android.view.View
import bindings.PostingsFragmentBinding

class BottomActionVisibilityAction(
    private val binding: PostingsFragmentBinding,
    private val state: PostingsState,
) : () -> Unit {
    override fun invoke() {
        // GONE rather than INVISIBLE also releases the button's layout space.
        binding.bottomActionButton.visibility =
            if (state.showBottomAction) View.VISIBLE else View.GONE
    }
}

/*
 * Hides the postings and products bottom-menu items while registration is incomplete. It collects
 * the view model's incomplete-registration flow and resets both items' visibility on each
 * emission, but products stays visible whenever the flag pair's isSecondary() is true.
 */
package ru.renlero.seller_app.core.single_activity.incomplete_registration

import databinding.SingleActivityBinding
import flag.FlagPair
import ru.renlero.seller_app.R

class SingleActivityBottomMenuItemsVisibilityDelegate(
    private val binding: SingleActivityBinding,
    private val viewModelDelegate: SingleViewModelIncompleteRegistrationDelegate,
    private val productsFeatureFlagsHelper: FlagPair,
) {
    /**
     * Collecting a StateFlow never completes, so this suspends until the calling coroutine is
     * cancelled.
     */
    suspend fun controlBottomMenuItemsVisibility() {
        val bottomNavigationView = binding.bottomNavigation
        viewModelDelegate.incompleteRegistrationFlow.collect { isRegistrationIncomplete ->
            bottomNavigationView.menu.findItem(R.id.postings_nav).apply {
                // findItem returns null when the menu has no item with that id; that item is then
                // left alone.
                if (this != null) {
                    isVisible = !isRegistrationIncomplete
                }
            }
            bottomNavigationView.menu.findItem(R.id.products_nav).apply {
                if (this != null) {
                    // This reads as (!isRegistrationIncomplete) or isSecondary(): for example,
                    // incomplete = true and isSecondary() = true still gives visible.
                    isVisible = !isRegistrationIncomplete or productsFeatureFlagsHelper.isSecondary()
                }
            }
        }
    }
}

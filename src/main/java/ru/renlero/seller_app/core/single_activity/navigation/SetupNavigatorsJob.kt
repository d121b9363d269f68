/*
 * Feeds navigation state into the bottom bar collector. StateFlow collection never ends on its
 * own, so run suspends until cancelled.
 */
package ru.renlero.seller_app.core.single_activity.navigation

class SetupNavigatorsJob(
    private val binding: SingleActivityNavigationDelegate
) {
    suspend fun run() {
        binding.viewModel.navigationStateFlow.collect(
            BottomNavigationVisibilityCollector(binding)
        )
    }
}

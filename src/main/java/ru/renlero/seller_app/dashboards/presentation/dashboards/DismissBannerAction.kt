/*
 * When invoked as a function, removes the banner from the view state and adds its id to the
 * persisted "dismissed_banners" string set.
 */
package ru.renlero.seller_app.dashboards.presentation.dashboards

import androidx.core.content.edit
import ru.renlero.seller_app.dashboards.presentation.view.BannerItem

internal class DismissBannerAction(
    private val fragment: DashboardsFragment,
    private val banner: BannerItem,
) : () -> Unit {

    override fun invoke() {
        val model = fragment.viewModel
        val bannerId = banner.bannerId
        val viewState = model.viewState
        // Filters by id, so every banner that shares that id disappears.
        model.viewState = viewState.copy(banners = model.viewState.banners.filter { it.bannerId != bannerId })

        // Remember the dismissed banner so it is not shown again.
        val settingsRepository = model.settingsRepository
        val dismissedBanners = settingsRepository.storage.preferences
            .getStringSet("dismissed_banners", emptySet()) ?: emptySet()
        // A new set is built instead of changing the one returned; adding an id that is already
        // present changes nothing.
        val updatedBanners = dismissedBanners + bannerId
        settingsRepository.storage.preferences.edit {
            putStringSet("dismissed_banners", updatedBanners)
        }
    }
}

/*
 * Holds the whole campaign list screen state as one immutable value: loading, refresh, error and
 * empty flags, search text, help and report URLs, banners, paged campaign items and an optional
 * snackbar. Each helper returns a changed copy and leaves the receiver as it was.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation

import adv.campaign.AlnoNorItem
import app.snackbar.AlnoNorSnackbar
import pagination.ComposePaginationState
import ru.renlero.seller.evdaLia.bannerCarousel.BannerCarouselState

data class EvdaLiaListViewState(
    val loadingMode: LoadingMode = LoadingMode.None,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val isNoInternetError: Boolean = false,
    val footerErrorType: FooterErrorType = FooterErrorType.SERVER,
    val isNoProductsError: Boolean = false,
    val isEmpty: Boolean = false,
    val isEmptySearch: Boolean = false,
    val isEmptyFiltersSearch: Boolean = false,
    val isFilterSelected: Boolean = false,
    val isSuspended: Boolean = false,
    val searchQuery: String = "",
    val helpAdvDebtUrl: String = "",
    val sellerFinancesReportWebUrl: String = "",
    val bannerCarouselState: BannerCarouselState = BannerCarouselState(),
    val filteredBannerCarouselState: BannerCarouselState = BannerCarouselState(),
    val paginationState: ComposePaginationState<AlnoNorItem> = ComposePaginationState(),
    val snackbar: AlnoNorSnackbar? = null,
) {
    // The promotion banner is hidden while the account is suspended.
    fun withoutBannerPromotion(): EvdaLiaListViewState {
        // Always filters the unfiltered bannerCarouselState, so calling this again after
        // isSuspended changes recomputes the list from scratch instead of narrowing an already
        // filtered one.
        return copy(
            filteredBannerCarouselState = BannerCarouselState(
                bannerCarouselState.banners.filter {
                    // Only a banner with this exact id depends on suspension, and every other
                    // banner passes.
                    if (it.id == "BANNER_PROMOTION_CAMPAIGN") !isSuspended else true
                }
            )
        )
    }

    /**
     * Clears the refresh flag and both empty flags so they don't carry into the new mode, while
     * the error flags and isEmptyFiltersSearch stay as they were.
     */
    fun withLoadingMode(loadingMode: LoadingMode) = copy(
        loadingMode = loadingMode,
        isRefreshing = false,
        isEmpty = false,
        isEmptySearch = false,
    )

    fun withPaginationState(paginationState: ComposePaginationState<AlnoNorItem>) =
        copy(paginationState = paginationState)
}

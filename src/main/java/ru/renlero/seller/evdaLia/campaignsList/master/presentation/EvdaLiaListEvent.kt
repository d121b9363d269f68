package ru.renlero.seller.evdaLia.campaignsList.master.presentation

import adv.campaign.AlnoNorItem
import ru.renlero.seller.evdaLia.bannerCarousel.BannerItem
import ru.renlero.uikit.widgets.DisclaimerButtonAction

/**
 * Every user and lifecycle action the campaigns list screen can emit, and each one is also a
 * DisclaimerButtonAction. Objects carry no data. Data classes carry what their handler needs: a
 * query, a campaign item, a url, a banner or an item index.
 */
sealed class EvdaLiaListEvent : DisclaimerButtonAction {
    object OnScreenOpened : EvdaLiaListEvent()

    object OnDismissDialog : EvdaLiaListEvent()
    data class OnSearchQueryEntered(
        val query: String,
    ) : EvdaLiaListEvent()
    object OnFilterClick : EvdaLiaListEvent()

    object OnCreateCampaignClick : EvdaLiaListEvent()

    object OnBackClick : EvdaLiaListEvent()

    object OnSearchClick : EvdaLiaListEvent()

    object OnPullToRefreshEnd : EvdaLiaListEvent()

    object OnRetryLoad : EvdaLiaListEvent()

    object OnErrorDismissed : EvdaLiaListEvent()

    /**
     * showProgress defaults to true, so the screen must pass false explicitly to refresh without
     * showing progress.
     */
    data class OnRefreshPull(val showProgress: Boolean = true) : EvdaLiaListEvent()

    /**
     * currentItemIndex is the position of the item just reached, and the handler decides from it
     * whether to fetch another page.
     */
    data class LoadNextPageIfNeeded(val currentItemIndex: Int) : EvdaLiaListEvent()

    data class OnAlnoNorClicked(val item: AlnoNorItem) : EvdaLiaListEvent()

    data class OnLinkClicked(val url: String) : EvdaLiaListEvent()


    data class OnBannerClick(val bannerItem: BannerItem): EvdaLiaListEvent()

    data class OnRefreshBannerClick(val bannerItem: BannerItem): EvdaLiaListEvent()

    object OnRetryClick : EvdaLiaListEvent()
}

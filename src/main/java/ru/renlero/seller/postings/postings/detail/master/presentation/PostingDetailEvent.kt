/*
 * Declares the closed set of ViewEvent types for the posting detail presentation layer. Events
 * without a payload are singleton objects. Events that carry an id, sku, product id, cancel reason
 * or screen arguments are data classes, so two such events with equal payloads compare equal.
 * Because the hierarchy is sealed, a when over PostingDetailEvent can be checked for
 * exhaustiveness, and adding a subtype forces every exhaustive when to handle it.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import app.posting.screen.PostingDetailScreen
import ru.renlero.seller.postings.postings.common.presentation.model.PostingCancelReasonItem
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.uikit.widgets.DisclaimerButtonAction
import sideeffect.ViewEvent

sealed class PostingDetailEvent : ViewEvent {
    object OnSubmitClicked : PostingDetailEvent()

    object OnScreenOpened : PostingDetailEvent()

    object OnEditClicked : PostingDetailEvent()

    object OnReloadClicked : PostingDetailEvent()

    object OnCallCustomerClicked : PostingDetailEvent()

    object OnCopyClicked : PostingDetailEvent()

    object OnOrderHistoryClicked : PostingDetailEvent()

    object OnCloseClicked : PostingDetailEvent()

    object OnBackClicked : PostingDetailEvent()

    object OnLoadMore : PostingDetailEvent()

    object OnRefresh : PostingDetailEvent()

    object OnDismissBanner : PostingDetailEvent()

    object OnToggleDetails : PostingDetailEvent()

    data class OnAssociatedPostingClicked(val postingId: String) : PostingDetailEvent()

    object OnShowAll : PostingDetailEvent()

    object OnSupportClicked : PostingDetailEvent()

    data class OnChooseCountry(val productId: String) : PostingDetailEvent()

    data class OnMinusButtonClicked(val productId: String) : PostingDetailEvent()

    object OnRetry : PostingDetailEvent()

    data class OnArgsTaken(val args: ScreenArgs<PostingDetailScreen>) : PostingDetailEvent()

    /**
     * A PostingCancelReasonItem like this one is also what CancelPostingErrorHandler reads
     * isPartial from.
     */
    data class CancelPosting(val cancelReason: PostingCancelReasonItem) : PostingDetailEvent()

    /**
     * OnBannerClosed, OnPullToRefresh and OnPackagingRequirementsClicked also implement
     * DisclaimerButtonAction, so they can be passed wherever a DisclaimerButtonAction is expected.
     */
    data class OnBannerClosed(val bannerId: String) : PostingDetailEvent(), DisclaimerButtonAction

    object OnPullToRefresh : PostingDetailEvent(), DisclaimerButtonAction

    data class OnPostingIdCopied(val id: String) : PostingDetailEvent()

    data class GoToProductDetails(val sku: String) : PostingDetailEvent()

    object OnAdditionalInfoClicked : PostingDetailEvent()

    object OnCancelClicked : PostingDetailEvent()

    object OnCourierPhoneClicked : PostingDetailEvent()

    object OnCustomerPhoneClicked : PostingDetailEvent()

    object OnKebabClicked : PostingDetailEvent()

    object OnOpenArbitrationClicked : PostingDetailEvent()

    object OnPackagingRequirementsClicked : PostingDetailEvent(), DisclaimerButtonAction

    data class OnPartialCancelClicked(val productId: String) : PostingDetailEvent()

    data class OnPostingNumberCopyClicked(val postingNumber: String) : PostingDetailEvent()

    object OnSideEffectHandled : PostingDetailEvent()

    object OnSoldaRenClicked : PostingDetailEvent()
}

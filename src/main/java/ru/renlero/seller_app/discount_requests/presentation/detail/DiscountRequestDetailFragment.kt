/*
 * Shows one discount request: it hands the navigation args to the view model, observes its state
 * and draws loading, error or a detail card with prices, buyer data, an optional message and link,
 * and the seller's response. While a reply or edit deadline is open, a countdown is held in
 * disposables. The countdown is cleared before each restart. When it ends, or when an approve or
 * decline result arrives through this back-stack entry's savedStateHandle, the view model reloads
 * and needViewModelArchiveEventOnBackPressed is set. Back navigation then returns
 * DISCOUNT_REQUEST_UPDATED_KEY with the request id instead of a plain navigateBack.
 */
package ru.renlero.seller_app.discount_requests.presentation.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.fragment.NavHostFragment
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.ads.RxHelpers
import com.google.android.gms.internal.ads.BindingResources
import com.google.android.gms.internal.firebase_ml.PriceFormatting
import com.google.android.gms.internal.vision.DateHelpers
import databinding.DiscountRequestDetailFragmentBinding
import java.net.URI
import java.time.Duration
import java.time.LocalDateTime
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.hide
import ru.renlero.seller_app.common.util.load
import ru.renlero.seller_app.common.util.onBackPressed
import ru.renlero.seller_app.common.util.setTextOrHide
import ru.renlero.seller_app.common.util.show
import ru.renlero.seller_app.common.util.startCountdown
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.base.timeLeftColor
import ru.renlero.seller_app.discount_requests.data.model.DiscountRequestStatus

/**
 * The factory is passed to the viewModels delegate below, so the view model is built through it
 * and not through a default factory.
 */
class DiscountRequestDetailFragment(
    appViewModelFactory: AppViewModelFactory,
): BaseFragment<DiscountRequestDetailFragmentBinding>() {

    /**
     * ownerProducer returns this fragment, so the view model is scoped to the fragment's own
     * ViewModelStore and not to the activity or a navigation graph.
     */
    private val viewModel: DiscountRequestDetailViewModel by viewModels<DiscountRequestDetailViewModel>(
        ownerProducer = { this },
        factoryProducer = { appViewModelFactory }
    )

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Resolved lazily; its value is first read in onViewCreated, when the fragment's arguments are
     * in place.
     */
    private val navArgsLazy = navArgs<DiscountRequestDetailFragmentArgs>()

    public override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DiscountRequestDetailFragmentBinding {
        return DiscountRequestDetailFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before the base onViewCreated runs, so anything the base class does with the view
        // model there already sees the request id.
        viewModel.args = navArgsLazy.value
        super.onViewCreated(view, savedInstanceState)

        // Back press reports an update only after a countdown expiry or an approve or decline
        // result has set the flag; otherwise the previous screen gets no result.
        onBackPressed {
            with (viewModel) {
                if (needViewModelArchiveEventOnBackPressed) {
                    navigateBackWithResult(DISCOUNT_REQUEST_UPDATED_KEY, args.discountRequestId)
                } else {
                    navigateBack()
                }
            }
        }

        with(getBinding()) {
            setUpToolbarBackNavigation(toolbar)

            // Swipe-to-refresh asks the view model to reload; the swipe indicator is then driven
            // by state.isRefreshing below.
            refreshContainer.setOnRefreshListener {
                viewModel.refresh()
            }
            replyButton.setOnClickListener {
                viewModel.onReplyClick()
            }
        }

        // Approve and decline results arrive through this entry's savedStateHandle. The view is
        // the lifecycle owner, so the subscription ends with the view.
        NavHostFragment.findNavController(this).currentBackStackEntry?.let { entry ->
            entry.savedStateHandle
                .getLiveData<SignalNavResult>(DISCOUNT_REQUEST_APPROVE_KEY)
                .observe(viewLifecycleOwner, ApproveObserver(viewModel))
        }
        NavHostFragment.findNavController(this).currentBackStackEntry?.let { entry ->
            entry.savedStateHandle
                .getLiveData<SignalNavResult>(DISCOUNT_REQUEST_DECLINE_KEY)
                .observe(viewLifecycleOwner, DeclineObserver(viewModel))
        }

        // A null state is skipped, so the view keeps whatever it last showed.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            state ?: return@Observer
            with(getBinding()) {
                progress.isVisible = state.isLoading
                refreshContainer.isRefreshing = state.isRefreshing
                // Swipe is disabled during a full load, so the centered progress and the refresh
                // spinner are not started together.
                refreshContainer.isEnabled = !state.isLoading
                errorTitleText.isVisible = state.isError
                errorCaptionText.isVisible = state.isError

                val detail = state.detail
                // The card is filled only for a loaded, non-error state with a detail. Every other
                // state falls through to hiding the card and resetting the scroll.
                if (!state.isLoading && !state.isError && detail != null) {
                    linkButton.setOnClickListener {
                        root.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(detail.productUrl)))
                    }
                    thumbnailImage.load(detail.imageUrl, R.drawable.drawable_image_placeholder_4dp)
                    titleText.text = detail.title
                    with(statusInclude.statusText) {
                        text = BindingResources.getString(this@with, detail.status.textRes)
                        backgroundTintList = BindingResources.getColorStateList(this@with, detail.status.colorRes)
                    }

                    // Reply and Edit choose the reply button's text. Finished stops any running
                    // countdown, hides the timer and the button, and yields null so no new
                    // countdown starts.
                    val requestDetailPlaceholderText = when (detail.timeLeft) {
                        is DiscountRequestTimeLeft.Reply -> R.string.discount_request_detail_reply_placeholder
                        is DiscountRequestTimeLeft.Edit -> R.string.discount_request_detail_edit_placeholder
                        is DiscountRequestTimeLeft.Finished -> {
                            disposables?.clear()
                            setTimeLeftVisible(false)
                            null
                        }
                    }

                    if (requestDetailPlaceholderText != null) {
                        // Computed once per state emission from the current clock. For example, a
                        // deadline 90 minutes ahead gives 1 hour 30 minutes; a deadline already
                        // past gives a negative duration.
                        val timeToRespondLeft = Duration.between(LocalDateTime.now(), detail.timeLeft.deadline)
                        // Cleared before adding, so each new state replaces the previous countdown
                        // instead of running a second one next to it.
                        disposables?.clear()
                        RxHelpers.addTo(
                            disposables,
                            startCountdown(
                                timeToRespondLeft,
                                {
                                    // The first callback shows the timer and draws the starting
                                    // duration, the second redraws on each tick, and the third
                                    // handles expiry.
                                    setTimeLeftVisible(true)
                                    renderTimeLeft(timeToRespondLeft, requestDetailPlaceholderText)
                                },
                                { timeLeft ->
                                    renderTimeLeft(timeLeft, requestDetailPlaceholderText)
                                },
                                {
                                    // On expiry the request is reloaded and the back result is
                                    // armed, so the previous screen learns that this request
                                    // changed.
                                    with (viewModel) {
                                        needViewModelArchiveEventOnBackPressed = true
                                        loadDetail()
                                    }
                                    setTimeLeftVisible(false)
                                    disposables?.clear()
                                },
                            )
                        )
                    }

                    with (infoInclude) {
                        // The pattern gives day, full month name, year, a comma, then 24-hour
                        // hours and minutes.
                        dateValueText.text = DateHelpers.formatDateTime(detail.createdAt, PATTERN_LDT_INPUT_d_MMMM_yyyy_HH_mm_COLON)
                        buyerNameValueText.text = detail.buyerName
                    }

                    with (requestInclude) {
                        requestedPriceValueText.text =
                            PriceFormatting.priceText(detail.requestedPrice, BindingResources.contextOf(this), R.attr.colorPrimarySurface)
                        buyerPriceValueText.text =
                            PriceFormatting.priceText(detail.buyerPrice, BindingResources.contextOf(this), R.attr.colorPrimarySurface)
                        currentPriceValueText.text =
                            PriceFormatting.priceText(detail.currentPrice, BindingResources.contextOf(this), R.attr.colorPrimarySurface)
                        requestDiscountValueText.text =
                            PriceFormatting.percentText(detail.discountPercent, BindingResources.contextOf(this), R.attr.colorPrimarySurface)
                        requestDiscountSumValueText.text =
                            PriceFormatting.priceText(detail.discountSum, BindingResources.contextOf(this), R.attr.colorPrimarySurface)
                        // minPrice is nullable. The whole min-price row, with its label, value and
                        // divider, is hidden when it is null or formats to blank text.
                        val minPrice =
                            detail.minPrice?.let { PriceFormatting.priceText(it, BindingResources.contextOf(this), R.attr.colorPrimarySurface) }
                        when {
                            minPrice.isNullOrBlank() -> {
                                minPriceLabelText.hide()
                                minPriceValueText.hide()
                                minPriceDividerView.hide()
                            }
                            else -> {
                                minPriceValueText.text = minPrice
                                minPriceLabelText.show()
                                minPriceValueText.show()
                                minPriceDividerView.show()
                            }
                        }
                    }

                    when {
                        // The label follows vendorCode being non-null, while the value goes
                        // through setTextOrHide.
                        detail.vendorCode != null -> {
                            vendorCodeLabelText.show()
                            vendorCodeValueText.setTextOrHide(detail.vendorCode)
                        }
                        else -> {
                            vendorCodeLabelText.hide()
                            vendorCodeValueText.hide()
                        }
                    }

                    when {
                        // The extra block is hidden only when both message and link are null; if
                        // either is non-null, the block is laid out below and made visible.
                        detail.message == null && detail.link == null -> extraInclude.root.isGone = true
                        else -> with(extraInclude) {
                            val hasMessage = !detail.message.isNullOrBlank()
                            var domain: String? = null
                            val link = detail.link
                            if (link != null) {
                                // runCatching turns a malformed link into null instead of an
                                // exception. The host is also null for URIs without an authority,
                                // and in either case no domain is shown.
                                val uri = runCatching { URI(link) }.getOrNull()
                                val host = uri?.host
                                if (host != null) {
                                    domain = host
                                    if (domain.startsWith("www.")) {
                                        domain = domain.substring(4)
                                    }
                                }
                            }
                            val hasDomain = !domain.isNullOrBlank()
                            if (hasMessage) {
                                messageValueText.show()
                                messageValueText.text = detail.message
                                messageLabelText.show()
                            } else {
                                messageValueText.hide()
                                messageLabelText.hide()
                            }
                            // The row shows the shortened domain, but a tap opens the full
                            // detail.link.
                            if (hasDomain && detail.link != null) {
                                linkValueText.text = domain
                                linkContainer.show()
                                linkContainer.setOnClickListener {
                                    root.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(detail.link)))
                                }
                            } else {
                                linkContainer.hide()
                            }
                            // The divider appears only when both the message and the link row are
                            // shown.
                            divider.isVisible = hasMessage && hasDomain
                            root.isVisible = true
                        }
                    }

                    val response = detail.response
                    when {
                        response != null -> with(responseInclude) {
                            // For a COUPON response, fixed strings replace the approved price and
                            // the discount sum; the percent is still formatted from the response.
                            if (response.status == DiscountRequestStatus.COUPON) {
                                approvedPriceValueText.text =
                                    BindingResources.getString(this, R.string.discount_request_detail_prices_approved_coupon)
                                responseDiscountSumValueText.text =
                                    BindingResources.getString(this, R.string.discount_request_detail_prices_discount_sum_missing_value)
                            } else {
                                approvedPriceValueText.text =
                                    PriceFormatting.priceText(response.approvedPrice, BindingResources.contextOf(this), R.attr.colorPrimarySurface)
                                responseDiscountSumValueText.text =
                                    PriceFormatting.priceText(response.discountSum, BindingResources.contextOf(this), R.attr.colorPrimarySurface)
                            }
                            responseDiscountValueText.text =
                                PriceFormatting.percentText(response.discountPercent, BindingResources.contextOf(this), R.attr.colorPrimarySurface)
                            root.isVisible = true
                        }
                        else -> responseInclude.root.isGone = true
                    }

                    // The early return keeps the hide and scroll reset below for the loading,
                    // error and empty cases only.
                    discountRequestDetailContainer.show()
                    return@Observer
                }

                discountRequestDetailContainer.hide()
                // Posted so the scroll runs after the pending layout pass, and the card starts at
                // the top the next time it is shown.
                scrollView.post { scrollView.scrollTo(0, 0) }
            }
        })
    }

    /**
     * The reply button is tied to the timer: it is visible exactly while the time-left label and
     * value are.
     */
    fun DiscountRequestDetailFragmentBinding.setTimeLeftVisible(visible: Boolean) {
        statusInclude.timeLeftLabelText.isVisible = visible
        statusInclude.timeLeftValueText.isVisible = visible
        replyButton.isGone = !visible
    }

    private fun DiscountRequestDetailFragmentBinding.renderTimeLeft(
        timeLeft: Duration,
        @StringRes replyButtonText: Int,
    ) {
        // The same formatted text fills the time-left value and is the format argument of the
        // reply button's string.
        val timeLeftText = DateHelpers.timeLeftText(timeLeft)
        statusInclude.timeLeftValueText.text = timeLeftText
        // The text color is derived from the remaining duration through timeLeftColor.
        statusInclude.timeLeftValueText.setTextColor(timeLeft.timeLeftColor(BindingResources.contextOf(this)))
        replyButton.text = BindingResources.getString(this, replyButtonText, timeLeftText)
    }

    /**
     * When consume() returns null the call ends early, so reloading and arming the back result
     * happen only when consume() yields a value.
     */
    class ApproveObserver(private val vm: DiscountRequestDetailViewModel) : Observer<SignalNavResult> {
        override fun onChanged(event2: SignalNavResult) {
            event2.consume() ?: return
            vm.needViewModelArchiveEventOnBackPressed = true
            // Reloads with approve = true and arms the back result; DeclineObserver does the same
            // with approve = false.
            vm.loadDetail(approve = true)
        }
    }

    class DeclineObserver(private val vm: DiscountRequestDetailViewModel) : Observer<SignalNavResult> {
        override fun onChanged(event2: SignalNavResult) {
            event2.consume() ?: return
            vm.needViewModelArchiveEventOnBackPressed = true
            vm.loadDetail(approve = false)
        }
    }

    companion object {

        /**
         * Keys in the back-stack savedStateHandle. The approve and decline keys are read here, and
         * the updated key is sent back with the request id.
         */
        private const val DISCOUNT_REQUEST_UPDATED_KEY = "discount_request_updated"
        private const val DISCOUNT_REQUEST_APPROVE_KEY = "discount_request_approve"
        private const val DISCOUNT_REQUEST_DECLINE_KEY = "discount_request_decline"
        private const val PATTERN_LDT_INPUT_d_MMMM_yyyy_HH_mm_COLON = "d MMMM yyyy, HH:mm"
    }
}

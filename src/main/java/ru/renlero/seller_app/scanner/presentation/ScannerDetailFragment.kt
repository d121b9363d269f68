/*
 * Shows the details of one posting: its id, a status label, a caption for its scanner status, the
 * shipment date and its products. onCreate runs before the view exists, finds the posting in the
 * interactor's storage by the id from the navigation arguments, and pushes its products, caption
 * and formatted date into the view model. onViewCreated then sets up the toolbar and the product
 * list, styles the status label from the PostingStatus argument, and observes the view model to
 * fill the views. The caption stays empty whenever the shipment date is unknown.
 */
package ru.renlero.seller_app.scanner.presentation

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.vision.DateHelpers
import com.mikepenz.fastadapter.adapters.a_2
import databinding.ScannerDetailBinding
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.ColorUtil
import ru.renlero.seller_app.common.util.applyText
import ru.renlero.seller_app.common.util.hide
import ru.renlero.seller_app.common.util.itemAdapter
import ru.renlero.seller_app.common.util.show
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.postings.data.model.Posting
import ru.renlero.seller_app.postings.data.model.PostingProduct

/**
 * Экран, содержащий в себе:
 *  - [Posting.id]
 *  - подпись [Posting.scannerStatus] ([Posting.ScannerStatus])
 *  - состояние [Posting]
 *  - несколько [PostingProductItem]
 */
class ScannerDetailFragment(appViewModelFactory: AppViewModelFactory) :
    BaseFragment<ScannerDetailViewModel, ScannerDetailBinding>() {

    /**
     * Built by appViewModelFactory and scoped to this fragment, so onCreate and onViewCreated work
     * with the same view model instance.
     */
    override val viewModel: ScannerDetailViewModel by viewModels { appViewModelFactory }

    /**
     * Navigation arguments; postingStatus both identifies the posting to look up and supplies the
     * text and colors of the status label.
     */
    private val navArgs: ScannerDetailArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.also { vm ->
            val postingId = navArgs.postingStatus.postingId
            val postings = vm.scannerInteractor.storage.postings
            // Searches the interactor's stored postings for the id from the arguments; if none
            // matches, error throws IllegalStateException reporting how many postings were stored.
            val posting = postings.firstOrNull { postingId == it.id }
                ?: error("Posting not found: postings size = ${postings.size}")

            val shipmentDate = posting.shipmentDate
            // A missing shipment date becomes an empty string, which later both blanks the status
            // caption and hides the date group.
            val shippingDate = if (shipmentDate == null) "" else DateHelpers.formatDateTime(shipmentDate, "d MMMM yyyy")

            vm.products.j(posting.products)

            // Подпись к статусу показывается только при известной дате отгрузки
            val statusCaption = if (shippingDate.isNotEmpty()) {
                when (posting.scannerStatus) {
                    Posting.ScannerStatus.SHIP_TODAY ->
                        vm.context.getString(R.string.posting_caption_ship_today_message)
                    Posting.ScannerStatus.SHIP_LATER ->
                        vm.context.getString(R.string.posting_caption_ship_later_message, shippingDate)
                    Posting.ScannerStatus.ACCEPT_ACT ->
                        vm.context.getString(R.string.posting_caption_accept_act_message)
                    Posting.ScannerStatus.NOT_ACCEPTED ->
                        vm.context.getString(R.string.posting_caption_not_accepted_message)
                    Posting.ScannerStatus.ERROR ->
                        vm.context.getString(R.string.posting_caption_error_message)
                    Posting.ScannerStatus.DELIVERING ->
                        vm.context.getString(R.string.posting_caption_delivering_message)
                    Posting.ScannerStatus.DELIVERED ->
                        vm.context.getString(R.string.posting_caption_delivered_message)
                    Posting.ScannerStatus.ARBITRATION ->
                        vm.context.getString(R.string.posting_caption_arbitration_message)
                    Posting.ScannerStatus.CANCELLED_BY_BUYER ->
                        vm.context.getString(R.string.posting_caption_canceled_by_buyer_message)
                    Posting.ScannerStatus.CANCELLED_BY_OZON ->
                        vm.context.getString(R.string.posting_caption_canceled_by_ozon_message)
                    // NOT_FOUND has no caption text even when a date is known.
                    Posting.ScannerStatus.NOT_FOUND -> ""
                }
            } else {
                ""
            }
            vm.statusCaption.j(statusCaption)
            vm.dateText.j(shippingDate)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            appbarInclude.toolbar
                .also { toolbar ->
                    setupToolbar(toolbar)
                }

            postingDetailProductList.adapter = a_2<PostingProductItem>()
        }

        // Title, label text and label colors come straight from the argument; message is a string
        // resource, and both colors are color resources resolved through ColorUtil.
        with(navArgs.postingStatus) {
            binding.appbarInclude.toolbar.title = postingId
            binding.postingDetailStatusLabelText.text = getString(message)

            binding.postingDetailStatusLabelText.backgroundTintList = ColorStateList.valueOf(
                ColorUtil.getColor(this@ScannerDetailFragment, backgroundColor)
            )
            binding.postingDetailStatusLabelText.setTextColor(
                ColorUtil.getColor(this@ScannerDetailFragment, textColor)
            )
        }

        // Every observer is bound to viewLifecycleOwner, so it stops with the view, and each one
        // ignores null values.
        viewModel.let { vm ->
            vm.products.observe(viewLifecycleOwner) { products: List<PostingProduct>? ->
                products?.let {
                    // Each PostingProduct is wrapped in a PostingProductItem before the list goes
                    // to the product list's item adapter.
                    binding.postingDetailProductList.itemAdapter()
                        .J(products.map(::PostingProductItem))
                }
            }
            vm.statusCaption.observe(viewLifecycleOwner) { statusCaption ->
                statusCaption?.let {
                    binding.postingDetailStatusCaptionText.applyText(it)
                }
            }
            vm.dateText.observe(viewLifecycleOwner) { dateText ->
                dateText?.let {
                    // An empty date, meaning the shipment date was missing, hides the whole date
                    // group; otherwise the group is shown and filled with the formatted date.
                    if (dateText.isEmpty()) {
                        binding.postingDetailDateGroup.hide()
                    } else {
                        binding.postingDetailDateGroup.show()
                        binding.postingDetailDateText.text = dateText
                    }

                }
            }
        }
    }

    /**
     * Inflated without attaching to container because the fragment framework attaches the returned
     * root view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ScannerDetailBinding.inflate(inflater, container, false)

    companion object {
        const val DEFAULT_POSITION = 0
    }
}

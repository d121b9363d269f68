/*
 * Shows a list of pick-to items under a toolbar whose title counts them, with an optional banner
 * above. Creating the view sets up a FastItemAdapter, and clicking a PickToItem sends a
 * PostingWarehouseEvent tagged with the FBS warehouse type to the view model. The view model's
 * itemsLiveData then drives the list, the title and the banner from one state object. The banner's
 * close button only sets a flag on the view model.
 */
package ru.renlero.seller_app.postings.presentation.shipment.failed_postings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding

import com.google.android.gms.internal.ads.BindingResources
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter

import databinding.FailedPostingsShipmentBinding

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.fastAdapter
import ru.renlero.seller_app.common.util.hide
import ru.renlero.seller_app.common.util.show
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.dashboards.presentation.view.BannerData
import ru.renlero.seller_app.common.data.model.WarehouseType
import ru.renlero.seller_app.postings.presentation.model.shipment.PickToItem
import actions.ActionRunner
import events.PostingWarehouseEvent

class FailedPostingsShipmentFragment(appViewModelFactory: AppViewModelFactory) : BaseFragment() {

    override val viewModel: FailedPostingsShipmentViewModel by viewModels { appViewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding as FailedPostingsShipmentBinding) {
            setToolbar(toolbar)
            list.apply {
                adapter = FastItemAdapter<GenericItem>().apply {
                    // Clicks on items that are not a PickToItem return false, so the adapter
                    // treats them as unhandled. Only PickToItem clicks produce an event and return
                    // true.
                    onClickListener = onClick@{ _, _, item, _ ->
                        val pickToItem = item as? PickToItem ?: return@onClick false
                        ActionRunner.execute {
                            viewModel.onEachLedEvent(
                                viewModel.events,
                                PostingWarehouseEvent(
                                    pickToItem.postingNumber,
                                    WarehouseType.FBS.name
                                )
                            )
                        }
                        true
                    }
                }
                // Item animations are off, so each set() swaps the rows without animating them.
                itemAnimator = null
            }
        }
        // A null state is ignored. A state with null pickToItems keeps the current list and title
        // but still rebinds the banner.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                with(binding as FailedPostingsShipmentBinding) {
                    val (bannerData, pickToItems) = state
                    pickToItems?.let {
                        list.fastAdapter().set(it)
                        // The list size is the format argument, so three items give the title text
                        // with 3 filled in.
                        toolbar.title = BindingResources.getString(this, R.string.postings_shipment_failed_postings_screen_title, it.size)
                    }
                    bindBanner(bannerData)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FailedPostingsShipmentBinding.inflate(inflater, container, false)

    /**
     * A null bannerData hides the banner view. Otherwise the data is bound with an empty list and
     * the view is shown.
     */
    private fun FailedPostingsShipmentBinding.bindBanner(bannerData: BannerData?) {
        if (bannerData != null) {
            bannerData.bindToBannerView(bannerItem, emptyList())
            // The view is not hidden here. Closing only records isBannerClosed on the view model.
            bannerItem.closeButton.setOnClickListener { viewModel.isBannerClosed = true }
            bannerItem.root.show()
        } else {
            bannerItem.root.hide()
        }
    }
}

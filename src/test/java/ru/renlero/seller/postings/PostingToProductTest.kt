/*
 * Runs the whole app against a backend shared by the class. The test signs in, opens the first
 * posting in the list, and taps its first product. It registers a product in the backend whose sku
 * is that product's id, then waits for the product card to show that product's offer id. The final
 * wait uses KitScreens.await with screenTexts, so a timeout reports the fragment and texts that
 * were on screen.
 */
package ru.renlero.seller.postings

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import pagination.PaginationItem
import postings.item.PostingItem
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.screenTexts
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailFragment
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewModel
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewState
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListFragment
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewModel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.BackendStandIn
import stubs.server.StandInProduct
import stubs.server.productsState

/** From the start: a product of an open posting opens that product's card. */
@RunWith(AndroidJUnit4::class)
class PostingToProductTest {

    @Test
    fun aPostingsProductOpensItsCard() {
        // Pausing the choreographer lets the looper go idle despite the animated loading shimmers.
        ShadowChoreographer.setPaused(true)
        PostingsApp.signInWithPin(backend)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await { shownFragment(activity) is DashboardFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.postings_nav
        await { shownFragment(activity) is PostingListFragment }
        val list = ViewModelProvider(shownFragment(activity)!!)[PostingListViewModel::class.java]
        await { list.currentState().mode == PostingListViewState.Mode.Content }
        // firstNotNullOf takes the first posting row and throws if the list has none.
        val row = list.currentState().paginationState.items.firstNotNullOf { (it as? PaginationItem.Item<PostingItem>)?.value }
        list.onAction(PostingListAction.OnPostingClicked(row.number))
        await { shownFragment(activity) is PostingDetailFragment }
        val detail = ViewModelProvider(shownFragment(activity)!!)[PostingDetailViewModel::class.java]
        await { detail.currentState().mode == PostingDetailViewState.Mode.Content }
        // first throws if the loaded posting has no products.
        val product = detail.currentState().content!!.products.first()
        // The product is registered only after the detail has loaded, under owner "1001", with its
        // sku set from the posting's product id so the card can find it; toLong throws if that id
        // is not numeric.
        backend.productsState.products["post20"] = StandInProduct(
            id = "post20", ownerId = "1001", sku = product.id.toLong(), offerId = "offer-post20", title = "Posted item", price = BigDecimal(100),
        )

        // What the product row sends when tapped.
        detail.onAction(PostingDetailEvent.GoToProductDetails(product.id))
        // Passes only when the product card is shown and its texts include the registered offer
        // id.
        await({ "showing ${shownFragment(activity)}: ${screenTexts(activity)}" }) {
            shownFragment(activity) is ProductDetailFragment && "offer-post20" in screenTexts(activity)
        }
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun start() {
            // One backend for the class, with the key store installed and the push choices already
            // answered.
            backend = PostingsApp.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }
}

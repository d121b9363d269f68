/*
 * Shows one scanned posting. The toolbar title and the colored status label come straight from
 * navigation arguments, while the product list, caption and shipping date come from the view
 * model's state. onCreate hands the posting id to the view model before any view exists.
 * onViewCreated then binds the argument-driven views once and collects stateFlow for the view's
 * lifetime, replacing the list items on each emission. createBinding builds the view binding by
 * hand, looking up the layout's required views in a fixed order.
 */
package ru.renlero.seller.postings.scanner.detail.presentation

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import databinding.AppbarIncludeBinding
import databinding.ScannerDetailFragmentBinding
import injection.InjectionRegistry
import io.sentry.ViewTextHelpers
import kotlinx.coroutines.launch
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.FlowFragment
import ru.renlero.seller_app.common.util.setTextOrHide
import scannerinjection.ScannerComponentKey
import app.posting.screen.ScannerDetailScreen
import viewmodel.ViewModelFactory
import viewmodelfactory.ViewModelFactoryProvider

class ScannerDetailFragment :
    FlowFragment<ScannerDetailFragmentBinding, ScannerDetailState, ScannerDetailEvent>() {

    /**
     * The view model is scoped to this fragment's own ViewModelStore and uses its default creation
     * extras, or CreationExtras.Empty when none are offered. The owner lazy uses
     * LazyThreadSafetyMode.NONE, so it is not synchronized.
     */
    override val viewModel: ScannerPostingDetailViewModel by run {
        val ownerProducer = { this }
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            ScannerPostingDetailViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            {
                // The factory wraps the view model providers of the component registered under
                // ScannerComponentKey. The cast throws ClassCastException if that component is not
                // a ViewModelFactoryProvider.
                ViewModelFactory(
                    (InjectionRegistry.get(this, ScannerComponentKey) as ViewModelFactoryProvider)
                        .viewModelProviders()
                )
            }
        )
    }

    /**
     * These are the ScannerDetailScreen arguments: the posting id, a message resource and two
     * color resources, all read with getRequiredArg below.
     */
    private val navArgs by navArgs(ScannerDetailScreen)

    // Inflates the layout and binds its views, failing on the first missing required view.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScannerDetailFragmentBinding {
        val view = inflater.inflate(R.layout.scanner_detail_fragment, container, false)
        // id always holds the view currently being looked up, so a failed lookup falls through to
        // the throw at the end with that view's name. For example, if the date group is missing,
        // id is still postingDetailDateGroup when the nested ifs end.
        var id = R.id.appbar_include
        val appbarView = ViewBindings.findChildViewById<View>(view, R.id.appbar_include)
        if (appbarView != null) {
            val appbarLayout = appbarView as AppBarLayout
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(appbarView, R.id.toolbar)
            // A missing toolbar throws here with the toolbar's own name, because id at this point
            // still names the appbar include.
            if (toolbar == null) {
                val resourceName = appbarView.resources.getResourceName(R.id.toolbar)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val appbarInclude = AppbarIncludeBinding(appbarLayout, toolbar)
            id = R.id.postingDetailDateGroup
            val dateGroup = ViewBindings.findChildViewById<Group>(view, R.id.postingDetailDateGroup)
            if (dateGroup != null) {
                id = R.id.posting_detail_date_text
                val dateText = ViewBindings.findChildViewById<TextView>(view, R.id.posting_detail_date_text)
                if (dateText != null) {
                    id = R.id.posting_detail_date_title_text
                    // The date title view is only checked for presence and is not passed into the
                    // binding; the same holds for the status title and R.id.view below.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.posting_detail_date_title_text) != null) {
                        id = R.id.posting_detail_product_list
                        val productList =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.posting_detail_product_list)
                        if (productList != null) {
                            id = R.id.posting_detail_status_caption_text
                            val captionText =
                                ViewBindings.findChildViewById<TextView>(view, R.id.posting_detail_status_caption_text)
                            if (captionText != null) {
                                id = R.id.posting_detail_status_label_text
                                val labelText =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.posting_detail_status_label_text)
                                if (labelText != null) {
                                    id = R.id.posting_detail_status_title_text
                                    if (ViewBindings.findChildViewById<TextView>(
                                            view,
                                            R.id.posting_detail_status_title_text
                                        ) != null
                                    ) {
                                        id = R.id.view
                                        if (ViewBindings.findChildViewById<View>(view, R.id.view) != null) {
                                            // This line is reached only when every lookup
                                            // succeeded. The root is cast to LinearLayout, so a
                                            // root of any other type throws ClassCastException.
                                            return ScannerDetailFragmentBinding(
                                                view as LinearLayout,
                                                appbarInclude,
                                                dateGroup,
                                                dateText,
                                                productList,
                                                captionText,
                                                labelText
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here, reporting the resource name of the last id assigned.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event is sent each time onCreate runs, including after recreation, and before the
        // view exists. The posting id argument must be present, or getRequiredArg fails.
        viewModel.handleAction(
            ScannerDetailEvent.OnPostingIdTaken(
                navArgs.getRequiredArg(
                    ScannerDetailScreen.postingIdArg
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The base class exposes binding with a general type, so it is cast back to the concrete
        // binding built in createBinding.
        val binding = binding as ScannerDetailFragmentBinding

        binding.appbarInclude.toolbar.setUpToolbarBackNavigation()

        // A new adapter is created for each view; it starts empty and is filled by the state
        // collector below.
        val fastAdapter = FastItemAdapter<ScannerProductItem>()

        binding.postingDetailProductList.adapter = fastAdapter

        // All four arguments are required. messageRes, backgroundColor and textColor are resource
        // ids, resolved through resources.getText and Context.getColor.
        val postingId = navArgs.getRequiredArg<String>(ScannerDetailScreen.postingIdArg)
        val messageRes: Int =
            navArgs.getRequiredArg(ScannerDetailScreen.messageArg)
        val backgroundColor: Int = navArgs.getRequiredArg(ScannerDetailScreen.backgroundColorArg)
        val textColor: Int = navArgs.getRequiredArg(ScannerDetailScreen.textColorArg)

        binding.appbarInclude.toolbar.title = postingId
        binding.postingDetailStatusLabelText.text = resources.getText(messageRes)
        // The background tint is a single-color ColorStateList, so the label shows the same color
        // in every view state.
        binding.postingDetailStatusLabelText.backgroundTintList =
            ColorStateList.valueOf(requireContext().getColor(backgroundColor))
        binding.postingDetailStatusLabelText.setTextColor(requireContext().getColor(textColor))

        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and starts again when onViewCreated runs for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.collect { state ->
                val items = state.products.map(::ScannerProductItem)
                val binding = this@ScannerDetailFragment.binding as ScannerDetailFragmentBinding
                // The adapter is read back from the RecyclerView instead of the local fastAdapter.
                // set replaces the whole list on each emission, so an empty products list clears
                // it.
                val itemAdapter = (binding.postingDetailProductList.adapter as FastItemAdapter<ScannerProductItem>).itemAdapter
                itemAdapter.set(items)
                // The caption is resolved against the current Context on every emission.
                binding.postingDetailStatusCaptionText.setTextOrHide(
                    state.caption.resolve(
                        requireContext()
                    )
                )
                // An empty shippingDate hides the date group; a non-empty one shows the group and
                // puts the string into the date text unchanged.
                if (state.shippingDate.isNotEmpty()) {
                    ViewTextHelpers.show(binding.postingDetailDateGroup)
                    binding.postingDetailDateText.text = state.shippingDate
                } else {
                    ViewTextHelpers.hide(binding.postingDetailDateGroup)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}

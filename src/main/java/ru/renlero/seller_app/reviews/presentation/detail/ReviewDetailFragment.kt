/*
 * Shows the detail screen for one review by hosting a Compose UI inside a view-binding layout. The
 * view model is built by the injected factory and receives its navigation arguments in onCreate,
 * before any view exists. The composed screen renders the view model's state stream and sends user
 * actions back through onAction. Sharing is handled in this fragment: the review link gets a
 * campaign query parameter and is offered to other apps through the system chooser.
 */
package ru.renlero.seller_app.reviews.presentation.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import databinding.ReviewDetailBinding
import ru.renlero.seller_app.common.util.handleBackPress
import ru.renlero.seller_app.common.util.setSoftInputMode
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.uikit.theme.OzonTheme

class ReviewDetailFragment(
    appViewModelFactory: AppViewModelFactory,
) : BaseFragment() {

    /**
     * The factory lambda runs lazily, so the view model is created on first access, using the
     * factory passed to the constructor.
     */
    private val viewModelDelegate = viewModels<ReviewDetailViewModel> { appViewModelFactory }
    override val viewModel: ReviewDetailViewModel by viewModelDelegate

    private val navArgsDelegate = navArgs<ReviewDetailArguments>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the view model has its arguments before the view and its state
        // collection exist; after recreation the same arguments are assigned again.
        viewModel.arguments = navArgsDelegate.value
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        // Back presses become an action, so the view model decides how the screen is left.
        handleBackPress { viewModel.onAction(ReviewDetailAction.Back) }
        return ReviewDetailBinding.inflate(inflater, container, false).apply {
            composeView.apply {
                // Ties the composition to the view's lifecycle, so it is released when the
                // fragment's view is destroyed rather than when the view is detached.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    OzonTheme {
                        // observeAsState shows an empty ReviewDetailState until the live data
                        // first emits.
                        reviewDetailScreen(
                            viewState = viewModel.viewStateFlow.observeAsState(ReviewDetailState()).value,
                            action = viewModel::onAction,
                            onOpenReviewClick = { viewModel.onAction(ReviewDetailAction.OpenReviewUrl(l())) },
                            onShareReviewUrlClick = { reviewUrl ->
                                val queryParameters = mapOf("utm_campaign" to "reviews_sc_link")
                                val uriBuilder = Uri.parse(reviewUrl).buildUpon()
                                for ((key, value) in queryParameters) {
                                    // The parameter is appended to any existing query, so a link
                                    // without a query gains ?utm_campaign=reviews_sc_link and one
                                    // with a query gets it after an ampersand.
                                    uriBuilder.appendQueryParameter(key, value)
                                }
                                startActivity(
                                    Intent.createChooser(
                                        Intent().apply {
                                            // A plain-text send lists every app that accepts
                                            // shared text; the null chooser title leaves the
                                            // system default.
                                            action = Intent.ACTION_SEND
                                            putExtra(
                                                Intent.EXTRA_TEXT,
                                                uriBuilder.build().toString(),
                                            )
                                            type = "text/plain"
                                        },
                                        null,
                                    ),
                                )
                            },
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applied each time the view is created, before the base class's onViewCreated runs.
        setSoftInputMode(16)
        super.onViewCreated(view, savedInstanceState)
    }
}

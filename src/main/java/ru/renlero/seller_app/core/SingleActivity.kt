package ru.renlero.seller_app.core

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di3.AppComponent2
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import databinding.SingleActivityBinding
import holder.AppComponentHolder
import kotlinx.coroutines.launch
import ru.renlero.seller.core.system.permissions.ActivityPermissionsDelegate
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.navigation.navigators.ActivityIntentNavigator
import ru.renlero.seller_app.core.single_activity.crossborder_alert.CrossBorderAlertScreen
import ru.renlero.seller_app.core.single_activity.incomplete_registration.SingleActivityBottomMenuItemsVisibilityDelegate
import ru.renlero.seller_app.core.single_activity.navigation.SingleActivityNavigationDelegate
import ru.renlero.seller_app.push.activityDelegate.SingleActivityPushTokenDelegate
import ru.renlero.seller_app.core.ui.utils.SnackbarBindListener
import ru.renlero.uikit.theme.OzonTheme

/**
 * The app's one activity (the launcher): hosts the navigation (AppNavHostFragment) above the bottom
 * navigation (dashboard, postings, products, menu), takes in deep links and push taps, and shows the
 * global snackbars and toasts of [SingleViewModel].
 */
class SingleActivity : AppCompatActivity() {

    private lateinit var binding: SingleActivityBinding

    private lateinit var viewModel: SingleViewModel

    lateinit var navigationDelegate: SingleActivityNavigationDelegate
        private set

    fun getViewModel(): SingleViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SingleActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val component = AppComponentHolder.appComponent as AppComponent2
        viewModel = ViewModelProvider(this, SingleViewModelProviderFactory(component.singleViewModelFactory()))
            .get(SingleViewModel::class.java)

        navigationDelegate = SingleActivityNavigationDelegate(
            activity = this,
            binding = binding,
            viewModel = viewModel.navigationDelegate,
            screenRouter = viewModel.screenRouter,
            urlResolver = { url -> component.getUrlUseCase().execute(url) },
        )
        navigationDelegate.setup()
        // The external targets the app's ExternalRouter asks for (browser, store, dialer, e-mail, settings).
        val externalNavigator = ActivityIntentNavigator(viewModel.appRouter, this, component.getUrlUseCase())
        lifecycleScope.launch { externalNavigator.handle() }

        // The Play in-app update: the update priority on start, the update flow on each resume, the
        // "update downloaded" snackbar.
        val inAppUpdate = component.inAppUpdateDelegate()
        inAppUpdate.activity = this
        lifecycle.addObserver(inAppUpdate.lifecycleObserver)
        inAppUpdate.onBound(this)

        // On each resume of a signed-in user the push token is brought to the server.
        SingleActivityPushTokenDelegate(this, viewModel.pushDelegate).bind()

        // The runtime permissions the view models ask the root component's PermissionRequester for (camera, storage).
        ActivityPermissionsDelegate(this, component.permissionsRepository).bind()

        val bottomMenuItems = SingleActivityBottomMenuItemsVisibilityDelegate(
            binding,
            viewModel.incompleteRegistrationDelegate,
            viewModel.productsFeatureFlags,
        )
        lifecycleScope.launch { bottomMenuItems.controlBottomMenuItemsVisibility() }

        // The store's review flow, when the view model finds the user may be asked (ReviewFlowListener).
        viewModel.newRequestsCount.observe(this) {
            val reviewManager = ReviewManagerFactory.create(this)
            reviewManager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(reviewManager, this))
        }

        // The menu tab's badge shows the unread chat messages, none while there are none.
        viewModel.unreadTotalCount.observe(this) { event ->
            val count = event.getContentIfNotHandled() ?: return@observe
            if (count > 0) {
                binding.bottomNavigation.getOrCreateBadge(R.id.menu_nav).number = count
            } else {
                binding.bottomNavigation.removeBadge(R.id.menu_nav)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.snackbars.collect { snackbar ->
                        // The model's duration is Snackbar's (LENGTH_LONG, LENGTH_INDEFINITE); its action
                        // posts the action's signal (the in-app update's restart).
                        val bar = Snackbar.make(binding.root, snackbar.text.resolve(this@SingleActivity), snackbar.duration)
                            .setAnchorView(binding.bottomNavigation)
                        snackbar.action?.let { action ->
                            val listener = SnackbarBindListener({ event -> lifecycleScope.launch { viewModel.postSignal(event.action) } }, snackbar)
                            bar.setAction(action.text.resolve(this@SingleActivity)) { listener(bar) }
                        }
                        bar.show()
                    }
                }
                launch {
                    viewModel.toasts.collect { text ->
                        Toast.makeText(this@SingleActivity, text.resolve(this@SingleActivity), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // The unsupported-company alert over the screens; any of its buttons, or dismissing it, closes it.
        addContentView(ComposeView(this).apply {
            setContent {
                OzonTheme {
                    val state by viewModel.state.collectAsState()
                    CrossBorderAlertScreen(state) {
                        viewModel.setViewState(viewModel.viewState.copy(showUnsupportedReasonAlert = null))
                    }
                }
            }
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        viewModel.onCreate(intent, isFreshStart = savedInstanceState == null)
    }

    /** A deep link or push tap reaching the running activity (launchMode singleTop). */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        viewModel.onNewIntent(intent)
    }

    /** Hands SingleViewModelFactory (Dagger's Provider) to the ViewModelProvider. */
    private class SingleViewModelProviderFactory(
        private val factory: SingleViewModelFactory,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = factory.get() as T
    }
}

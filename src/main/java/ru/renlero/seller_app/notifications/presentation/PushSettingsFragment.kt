/*
 * Shows the push notification settings screen as Compose content inside a view-binding layout,
 * backed by a view model built through the injected factory. Each resume compares the state's push
 * flag with the system notification permission and rebuilds the state when they differ. The
 * Compose tree observes the view model's state holder and routes taps, toggles, refreshes and back
 * presses to view model methods.
 */
package ru.renlero.seller_app.notifications.presentation

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.fragment.app.viewModels
import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import extensions.applyNotificationsEnabled
import databinding.PushSettingsBinding
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.uikit.theme.OzonTheme

class PushSettingsFragment(
    appViewModelFactory: AppViewModelFactory
) : BaseFragment<PushSettingsBinding>() {

    /**
     * Lazily created and scoped to this fragment, so every getViewModel call returns the same
     * instance.
     */
    private val viewModelLazy = viewModels<PushSettingsViewModel> { appViewModelFactory }

    override fun getViewModel(): PushSettingsViewModel = viewModelLazy.value

    override fun onResume() {
        super.onResume()

        val viewModel = getViewModel()

        // The system notification permission may have changed while the user was away
        if (viewModel.viewState.isPushEnabled != viewModel.isSystemNotificationsEnabled()) {
            // The clauses are adjusted before withClauses is called, so the rebuilt state gets the
            // clause list that matches the current system permission along with the new flag.
            viewModel.viewState.pushSettingClauses.applyNotificationsEnabled(viewModel.isSystemNotificationsEnabled())
            viewModel.viewState = viewModel.viewState.withClauses(
                clauses = viewModel.viewState.pushSettingClauses,
                isPushEnabled = viewModel.isSystemNotificationsEnabled()
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PushSettingsBinding =
        PushSettingsBinding.inflate(inflater, container).apply {
            val viewModel = getViewModel()
            composeView.setContent {
                OzonTheme {
                    // Shows a default PushSettingsViewState until the state holder emits its first
                    // value.
                    val state by viewModel.viewStateHolder.asFlow().collectAsState(PushSettingsViewState())
                    PushSettingsScreen(
                        state = state,
                        onBack = viewModel::onBackPressed,
                        onSettingsClick = {
                            AppUtils.logButtonClick(Analytics, "settings_push_banner")

                            activity?.let { context ->
                                val intent = Intent()
                                    .setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                                    .putExtra("app_package", context.packageName)
                                    .putExtra("app_uid", context.applicationInfo?.uid)
                                    .putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                                // The "app_package" and "app_uid" extras are for older Android
                                // releases, and the APP_PACKAGE extra is for newer ones. When the
                                // fragment is detached, activity is null and nothing opens.
                                context.startActivity(intent)
                            }
                        },
                        onRefresh = viewModel::onRefreshPulled,
                        onToggle = { index ->
                            viewModel.switchPushSettings(requireContext(), index)
                        },
                        onAction = viewModel::onInfoIconClicked
                    )
                }
            }
        }
}

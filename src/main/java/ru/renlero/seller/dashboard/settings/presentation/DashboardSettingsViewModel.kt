/*
 * Builds the settings screen state: an optional banner plus the configurable dashboard widgets,
 * with each sub-item's switch set from stored preferences. getWidgets runs at screen init and
 * again after the banner is closed. Each run replaces the whole State in the LiveData.
 */
package ru.renlero.seller.dashboard.settings.presentation

import auth.state.AccountRepository
import androidx.lifecycle.MutableLiveData
import ru.renlero.seller.dashboard.common.data.storage.DashboardSettingsRepository
import ru.renlero.seller.dashboard.master.presentation.view.WithOutActionButtonBannerItem
import ru.renlero.seller.dashboard.settings.presentation.model.DashboardWidget
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetSettingsDelegate
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.BaseViewModel
import app.core.time.UiText
import dashboard.widgets.DashboardWidgetsProvider

internal class DashboardSettingsViewModel(
    private val userRepository: AccountRepository,
    val settingsRepository: DashboardSettingsRepository,
    val widgetSettingsDelegate: WidgetSettingsDelegate,
    private val getDashboardWidgetsUseCase: DashboardWidgetsProvider
) : BaseViewModel() {

    val state: MutableLiveData<State> = MutableLiveData()

    data class State(
        val banners: List<WithOutActionButtonBannerItem>,
        val widgetList: List<DashboardWidget>
    )

    override val screenName: String
        get() = SCREEN_KEY

    override fun completeScreenInit() {
        super.completeScreenInit()
        getWidgets()
    }

    /**
     * Recomputes everything from storage, so repeated calls are harmless. Assigning state.value
     * means it must run on the main thread.
     */
    fun getWidgets() {
        // A missing key counts as true, so the banner shows until the flag is explicitly stored as
        // false.
        val banners = if (settingsRepository.storage.getBoolean("show_dashboard_setting_banner", true)) {
            listOf(WithOutActionButtonBannerItem(UiText.ResourceText(R.string.dashboard_settings_banner_title)))
        } else {
            listOf()
        }
        val widgetList = getDashboardWidgetsUseCase.buildWidgetItems().toMutableList()
        // FBO widgets are dropped while the account is not synced and FBS widgets while it is not
        // refreshing; every other type stays. EnabledWidgetFilter applies the same condition.
        widgetList.removeIf { widgetType ->
            widgetType.widgetType == WidgetType.FBO && userRepository.isSynced().not() ||
                    widgetType.widgetType == WidgetType.FBS && userRepository.isRefreshing().not()
        }
        widgetList.forEach { dashboardWidget ->
            dashboardWidget.item.forEach { widgetTypeItem ->
                widgetTypeItem.key?.let {
                    widgetTypeItem.toggle = widgetSettingsDelegate.isWidgetEnabled(it)
                }
            }
        }
        state.value = State(
            banners = banners,
            widgetList = widgetList
        )
    }

    companion object {

        const val SCREEN_KEY = "widgets_settings"
    }

}

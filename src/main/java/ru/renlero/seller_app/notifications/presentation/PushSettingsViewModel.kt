/*
 * Drives the push notification settings screen. It shows the locally stored settings at once, then
 * fetches them from the server and replaces the rows with the result. A switch is sent to the
 * server, and the row changes only when SwitchPushSettings1 runs on success; on failure
 * SwitchPushSettings2 flags a switch-back. Both callbacks change the screen only through
 * viewState, which is backed by viewStateHolder, and every subscription goes into
 * compositeDisposable.
 */
package ru.renlero.seller_app.notifications.presentation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import compat.NotificationsCompat
import dialog.SetCommonInfoDialogDataUseCase
import extensions.applyNotificationsEnabled
import app.chat.dateformat.schedulersIoToMain
import app.core.time.UiText
import dialog.CommonInfoDialogData
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.RxError
import ru.renlero.seller_app.core.utils.RxErrorUtil
import screens.CommonInfoDialogScreen
import app.callback.Executable
import push.PushSettingsSource
import pushsettings.PushSettingClause
import ru.renlero.seller_app.core.DispatcherProvider
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.core.utils.smartSubscribe
import ru.renlero.seller_app.notifications.domain.GetPushSettingsUseCase
import ru.renlero.seller_app.notifications.domain.SwitchPushSettingsUseCase
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSetting
import auth.state.AccountRepository

class PushSettingsViewModel(
    val context: Context,
    val schedulersFactory: DispatcherProvider,
    val userRepository: AccountRepository,
    val pushRepository: PushSettingsSource,
    val getPushSettingsUseCase: GetPushSettingsUseCase,
    val switchPushSettingsUseCase: SwitchPushSettingsUseCase,
    val resetPushSettingsPopUpUseCase: Executable,
    val setCommonInfoDialogDataUseCase: SetCommonInfoDialogDataUseCase,
    val screenRouter: ScreenRouter
) : BaseViewModel() {

    /**
     * Log tag passed to smartSubscribe for both the fetch and the switch calls.
     */
    private val tag = "NotificationSettingsViewModel"

    val viewStateHolder: MutableLiveData<PushSettingsViewState> = MutableLiveData(PushSettingsViewState())
    val viewStateDelegate = ViewStateDelegate(viewStateHolder, PushSettingsViewState())
    /**
     * Every update reads the current copy and writes back a modified one; both callback classes
     * use the same property through their model reference.
     */
    var viewState by viewStateDelegate

    override val screenName: String = "settings_push"

    /**
     * Used as the screenName of the info dialog data, separate from the analytics screenName
     * above.
     */
    private val hintKey = "settings_push_hint"

    override fun completeScreenInit() {
        super.completeScreenInit()
        // Disposes subscriptions from an earlier init, including pending switch calls, before the
        // new load starts.
        compositeDisposable.clear()
        // companyName stays null when there is no current company.
        viewState = viewState.copy(companyName = userRepository.getCurrentCompany()?.name)
        getPushSettings(false)
    }

    fun getPushSettings(isRefreshState: Boolean) {
        // A null stored list counts as empty, and the result goes through
        // applyNotificationsEnabled with the current system permission.
        val cachedPushSettings =
            toPushSettingClauses(pushRepository.getPushSettings().orEmpty()).apply { applyNotificationsEnabled(isSystemNotificationsEnabled()) }
        // With an empty cache the rows stay as they were, and the spinner set in doOnSubscribe
        // covers the wait.
        if (cachedPushSettings.isNotEmpty()) {
            viewState = viewState.withClauses(cachedPushSettings, isSystemNotificationsEnabled())
        }

        // The pop-up reset runs only when the fetch succeeds.
        val disposable = getPushSettingsUseCase.execute()
            .doOnSuccess { resetPushSettingsPopUpUseCase.execute() }
            .schedulersIoToMain(schedulersFactory)
            .doOnSubscribe { if (isRefreshState) viewState =
                viewState.copy(isRefreshing = true) else if (cachedPushSettings.isEmpty()) viewState =
                viewState.copy(
                    isLoading = true,
                    isRefreshing = false
                ) }
            .cast(Any::class.java)
            .smartSubscribe(context, tag, onSuccess@{
                @Suppress("UNCHECKED_CAST")
                val remotePushSettings =
                    toPushSettingClauses(it as List<PushSetting>).apply { applyNotificationsEnabled(isSystemNotificationsEnabled()) }
                viewState = viewState.withClauses(remotePushSettings, isSystemNotificationsEnabled())
            }, onFail@{
                reportError(RxError(it.message.orEmpty(), it))
                // The cache is read again at failure time: if it is empty the screen shows the
                // error state, otherwise the rows already shown stay and only the indicators stop.
                if (toPushSettingClauses(pushRepository.getPushSettings().orEmpty()).isEmpty()) viewState =
                    viewState.copy(isError = true, isLoading = false, isRefreshing = false) else viewState =
                    viewState.copy(isLoading = false, isRefreshing = false)
            })
        compositeDisposable.add(disposable)
    }

    /** Turns the category at [index] on or off at the server; a refusal switches the row back. */
    fun switchPushSettings(context: Context, index: Int) {
        // index must be inside the current list; the clause captured here is the one the callbacks
        // flip later.
        val clause = viewState.pushSettingClauses[index]
        // Sends the opposite of the captured isEnabled; success and failure each go to their own
        // callback class.
        val disposable = RxErrorUtil.smartSubscribe(
            switchPushSettingsUseCase.execute(clause.pushType, !clause.isEnabled).schedulersIoToMain(schedulersFactory),
            context,
            tag,
            SwitchPushSettings1(this, index, clause),
            SwitchPushSettings2(this, index),
        )
        compositeDisposable.add(disposable)
    }

    /**
     * Passes true, so the refresh indicator is used instead of the full loader.
     */
    fun onRefreshPulled() = getPushSettings(true)

    fun onBackPressed() = screenRouter.close()

    /** The toolbar's icon explains the settings in the common info dialog. */
    fun onInfoIconClicked() {
        setCommonInfoDialogDataUseCase.execute(
            CommonInfoDialogData(screenName = hintKey, description = UiText.ResourceText(R.string.settings_push_hint))
        )
        screenRouter.navigateTo(CommonInfoDialogScreen.show())
    }

    /** A failed call: a lost session signs out, any other error is shown. */
    fun reportError(error: RxError) {
        // Each error goes through both handlers, the unauthorized check first.
        handleUnauthorized(error)
        handleError(error)
    }

    /**
     * Read fresh at every state update, so a change made in system settings shows up on the next
     * load or switch.
     */
    fun isSystemNotificationsEnabled(): Boolean =
        NotificationsCompat(context).notificationManager.areNotificationsEnabled()

    companion object {
        // Keeps the order and count of the input, so row positions match the server list.
        fun toPushSettingClauses(settings: List<PushSetting>): ArrayList<PushSettingClause> =
            settings.mapTo(ArrayList(settings.size)) { PushSettingClause(it.pushType, it.pushName, it.enabled) }
    }
}

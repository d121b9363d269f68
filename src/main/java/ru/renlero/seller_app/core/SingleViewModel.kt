package ru.renlero.seller_app.core

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import java.time.Duration
import java.time.LocalDateTime
import app.auth.AuthSession
import app.core.time.UiText
import app.loader.Loader
import app.review.AppSettingsHolder
import app.ui.model.SnackbarVO
import app.review.ReviewSettingsHolder
import auth.state.AuthStateHolder
import company.GetCompanyUseCase
import config.AppConfig
import config.SettingsStore
import events.SellerEventBus
import flag.FlagPair
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.renlero.seller.messenger.MessengerConfig
import ru.renlero.seller.messenger.MessengerConnector
import ru.renlero.seller.messenger.MessengerEventBus
import ru.renlero.seller.messenger.domain.MessengerApiHolder
import ru.renlero.seller_app.calviLor.GrowthDeepLinkInterceptor
import ru.renlero.seller_app.chats.domain.LoadDialogsUseCase
import ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.FullscreenDialogDirections
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.base.Event
import ru.renlero.seller_app.core.utils.dateTimeFromMillis
import ru.renlero.seller_app.core.deeplink_interceptors.CompanyDeepLinkInterceptor
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.network.repository.ResponseHealthRepository
import ru.renlero.seller_app.core.single_activity.incomplete_registration.SingleViewModelIncompleteRegistrationDelegate
import ru.renlero.seller_app.core.single_activity.locale.SingleViewModelLocaleDelegate
import ru.renlero.seller_app.core.single_activity.navigation.SingleViewModelNavigationDelegate
import ru.renlero.seller_app.notifications.domain.status.SetPushStatusUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.UpdateUserDataUseCase
import ru.renlero.seller_app.push.activityDelegate.SingleViewModelPushDelegate
import unsupported.UnsupportedReasonType

/**
 * The ViewModel of [SingleActivity]: the session-wide work of the running app. On start it sets
 * the auth state and opens the first screen (sign-in, PIN or home), applies the app language,
 * keeps the user and company data fresh, routes deep links and push taps once signed in, and
 * carries the global snackbars and toasts to the activity. Built by SingleViewModelFactory; the
 * constructor parameters follow its order.
 */
class SingleViewModel(
    val context: Context,
    val dispatcherProvider: DispatcherProvider,
    val loadDialogsUseCase: LoadDialogsUseCase,
    val appSettingsHolder: AppSettingsHolder,
    val checkUserCompaniesUseCase: AppConfig,
    val reviewSettingsHolder: ReviewSettingsHolder,
    val updateUserDataUseCase: UpdateUserDataUseCase,
    val setPushStatusUseCase: SetPushStatusUseCase,
    val getCompanyUseCase: GetCompanyUseCase,
    val mainEventBus: ViewEventBus,
    val sellerEventBus: SellerEventBus,
    val messengerEventBus: MessengerEventBus,
    val checkNewMenuEventsUseCase: Loader,
    val coroutineLauncher: CoroutineLauncher,
    val changeCurrentCompanyAndAccountUseCase: SettingsStore,
    val companyDeepLinkInterceptor: CompanyDeepLinkInterceptor,
    val growthDeepLinkInterceptor: GrowthDeepLinkInterceptor,
    val responseHealthRepository: ResponseHealthRepository,
    val screenAuthenticator: AuthSession,
    val appRouter: ExternalRouter,
    val screenRouter: ScreenRouter,
    val pushDelegate: SingleViewModelPushDelegate,
    val navigationDelegate: SingleViewModelNavigationDelegate,
    val incompleteRegistrationDelegate: SingleViewModelIncompleteRegistrationDelegate,
    val localeDelegate: SingleViewModelLocaleDelegate,
    val productsFeatureFlags: FlagPair,
    val messengerInitializer: MessengerConnector,
    val valvarelInitializer: MessengerConfig,
    val messengerApiHolder: MessengerApiHolder,
    val authStateRepository: AuthStateHolder,
) : ViewModel() {

    private val viewStateFlow = MutableStateFlow(SingleViewState())

    /** What the activity shows on top of the screens: the unsupported-company alert. */
    val state: StateFlow<SingleViewState> = viewStateFlow.asStateFlow()

    val viewState: SingleViewState
        get() = viewStateFlow.value

    fun setViewState(state: SingleViewState) {
        viewStateFlow.value = state
    }

    /** Global snackbars (errors, "update downloaded"), shown by the activity one at a time. */
    val deepLinkChannel = Channel<SnackbarVO>(Channel.BUFFERED)

    /** Short toasts, shown by the activity. */
    val companyEventChannel = Channel<UiText>(Channel.BUFFERED)

    val snackbars = deepLinkChannel.receiveAsFlow()

    /** The menu tab's badge: the seller's unread chat messages (checkNewMenuEvents). */
    val unreadTotalCount = MutableLiveData<Event<Int>>()

    val toasts = companyEventChannel.receiveAsFlow()

    /** Asks the activity for the store's review flow (onInAppReviewResult). */
    val newRequestsCount = MutableLiveData<SignalNavResult>()

    /** The review flow's Rx work (ChatSdkListener), ended with the view model. */
    val disposables = CompositeDisposable()

    val navigationStateFlow = navigationDelegate.navigationStateFlow

    init {
        navigationDelegate.bind(viewModelScope)
        localeDelegate.bind(viewModelScope)
        pushDelegate.bind(viewModelScope)
        localeDelegate.setAppLanguageIfNeeded()
        viewModelScope.launch(UnauthorizedExceptionHandler(this)) {
            updateUserDataPeriodically(this@SingleViewModel, USER_DATA_UPDATE_MINUTES)
        }
        // Any call the server answers 401 (the API client's ModeInterceptor reports it) ends the session.
        viewModelScope.launch {
            responseHealthRepository.getUnauthorizedStatusCodeFlow().collect { screenAuthenticator.logout() }
        }
        viewModelScope.launch {
            mainEventBus.subscribe<SnackbarVO>("show_global_snackbar") { showGlobalSnackbar(it) }
        }
        // A short toast asked for by a screen (the exemplar codes' "code copied").
        viewModelScope.launch {
            mainEventBus.subscribe<UiText>("show_short_toast") { showShortToast(it) }
        }
        // A sign-in or a company picked in the menu that the app can't serve shows its reason (CrossBorderAlertScreen).
        viewModelScope.launch {
            mainEventBus.subscribe<UnsupportedReasonType>("unsupported_company") {
                setViewState(viewState.copy(showUnsupportedReasonAlert = it))
            }
        }
        // A sign-in (CompleteAuthUseCase) or a language change asks for the chat SDK again.
        viewModelScope.launch {
            mainEventBus.subscribeSignal("INIT_MESSENGER") { updateChatSDK() }
        }
        // A link for another of the user's companies asks first; the dialog's confirm switches to it and opens the link.
        companyDeepLinkInterceptor.onNavigateToDialog = { dialog, companyId, intent ->
            if (intent != null) {
                dialog.confirmButton?.let { screenRouter.onSignal(it.customKey, subscribeToCompanyEvents(companyId, intent)) }
            }
            screenRouter.navigateBack(FullscreenDialogDirections(dialog), false)
            true
        }
        // The chat SDK set up (sign-in, language) and a company or language change recount the menu tab's badge.
        viewModelScope.launch {
            messengerEventBus.subscribeSignal("MESSENGER_INITIALIZED") { updateMenuEvents() }
        }
        viewModelScope.launch {
            mainEventBus.subscribeSignal("update_bottom_bar") { updateMenuEvents() }
        }
        // Leaving a posting asks for the store review, when it is due.
        viewModelScope.launch {
            mainEventBus.subscribeSignal("in_app_review_event") { onInAppReviewResult(isInAppReviewDue()) }
        }
    }

    /**
     * The review is asked for on the third day in a row the app is entered (AppEnterCounterUpdater),
     * at most once in 28 days (the last time is kept when the review flow ends).
     */
    private fun isInAppReviewDue(): Boolean {
        val store = appSettingsHolder.settingsRepository.preferencesStore
        val counter = store.preferences.getInt("every_day_app_enter_counter_key", 0)
        val lastShown = dateTimeFromMillis(store.getLong("last_in_app_review_show_date_key", null))
        return Duration.between(lastShown, LocalDateTime.now()).toDays() >= 28 && counter == 3
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * The activity was created: on a fresh start the auth state is set and the first screen opened;
     * a link or push the activity was started with is routed once the user is signed in.
     */
    fun onCreate(intent: Intent?, isFreshStart: Boolean) {
        if (isFreshStart) {
            screenAuthenticator.initAppAuthState()
            screenAuthenticator.navigateToTheFirstScreen()
        }
        intent?.let { onNewIntent(it) }
    }

    /** A deep link or a push tap (an intent with data) reached the activity. */
    fun onNewIntent(intent: Intent) {
        if (intent.data == null) return
        // A push tap: its message is reported as opened.
        if (intent.getBooleanExtra(EXTRA_FROM_PUSH, false)) {
            intent.getStringExtra(EXTRA_PUSH_MESSAGE_ID)?.let { messageId ->
                viewModelScope.launch(UnauthorizedExceptionHandler(this)) { setPushStatusOpen(messageId) }
            }
        }
        viewModelScope.launch(UnauthorizedExceptionHandler(this)) {
            onDeepLink(intent, shouldRoute = true)
        }
    }

    fun setBottomBarVisibility(visible: Boolean) = navigationDelegate.setBottomBarVisibility(visible)

    private fun updateMenuEvents() {
        viewModelScope.launch(UnauthorizedExceptionHandler(this)) { checkNewMenuEvents() }
    }

    companion object {
        const val USER_DATA_UPDATE_MINUTES = 10L

        /** Extras of a push tap intent (PushNotificationManagerImpl). */
        const val EXTRA_FROM_PUSH = "is_from_push"
        const val EXTRA_PUSH_MESSAGE_ID = "message_id"
    }
}

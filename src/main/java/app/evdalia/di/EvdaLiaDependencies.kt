package app.evdalia.di

import app.component.BaseDependencies
import app.money2.MoneyFactory
import onboarding.OnboardingStore
import retrofit2.Retrofit
import ru.renlero.seller_app.core.network.NetworkComponent
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener
import ru.renlero.seller.common.calendar.domain.CalendarSelectionSink
import singletons.xx.DialogStorage
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import url.GetUrlUseCase

/**
 * What the advertising campaigns feature takes from the app component: published in
 * App.dependencies under [promotions.PromotionDependencies], which extends it, and read by
 * [EvdaLiaComponentKey].
 */
interface EvdaLiaDependencies : BaseDependencies {
    /** The app's Retrofit (seller API base URL and the signed-in client). */
    fun retrofit(): Retrofit
    /** The app's network component: the campaigns API goes through its trackOkHttp client. */
    fun getNetworkComponent(): NetworkComponent
    /** The app's shared Retrofit builder (seller API base URL and converters). */
    fun getRetrofitBuilder(): Retrofit.Builder
    fun screenRouter(): ScreenRouter
    fun externalRouter(): ExternalRouter
    fun moneyFactory(): MoneyFactory
    fun getUrlUseCase(): GetUrlUseCase
    fun onboardingStore(): OnboardingStore
    fun commonAlertDialogListener(): CommonAlertDialogListener
    fun dialogStorage(): DialogStorage
    /** Where the calendar picker reads the options a screen sets before opening it. */
    fun getCalendarCommon(): CalendarSelectionSink
    /** The signed-in user's companies (the payment-type dialog reads the current one's advertising info). */
    fun accountRepository(): auth.state.AccountRepository
    /** The application's context (the campaign info copies its id to the clipboard through it). */
    fun getContext(): android.content.Context
    /** The app's event bus (the promos' add list reloads on its company_update signal). */
    fun viewEventBus(): ru.renlero.seller_app.core.ViewEventBus
}

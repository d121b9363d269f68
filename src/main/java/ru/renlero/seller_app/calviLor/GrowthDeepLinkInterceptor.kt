/*
 * Decides, for an incoming Android Intent, whether a seller-app deep link is intercepted. It
 * matches the link's host or second path segment against fixed constants, then checks feature
 * flags and facts about the target company. intercept tests link families in a fixed order and
 * returns at the first match, so a link fitting several families is handled by the earliest.
 * Company-dependent checks all go through getCompanyIdFromIntent and withCompany, which may wait
 * for PIN entry when the company is not loaded. Besides a dashboard redirect for disabled reviews
 * and questions, only the university link is opened here, in the in-app web view or externally.
 */
package ru.renlero.seller_app.calviLor

import android.content.Intent
import app.auth.AuthSession
import text.TextResolver
import company.GetCompanyUseCase
import currency.ShouldShowCurrencyContentUseCase
import app.util.ViewUtils.isFeatureEnabled
import app.localization.contract.IsRussianCompanyUseCase
import growth.registration.InputValidator
import app.navigation.routes.DashboardGraph
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.single_activity.DelayAfterAuthActionDelegateImpl
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.api.feature_toggles.PlatformFeatureFlags
import screens.OzonWebViewScreen
import app.core.time.UiText
import timber.log.Timber
import urls.GetUrlUseCase
import app.webview.OzonWebViewData
import app.webview.SetWebViewDataUseCase as SetOzonWebViewDataUseCase

/**
 * Holds only injected collaborators and no mutable state, so each intercept result depends on the
 * intent and on what these use cases report at call time.
 */
class GrowthDeepLinkInterceptor(
    private val screenRouter: ScreenRouter,
    private val appRouter: ExternalRouter,
    private val shouldShowCurrencyContentUseCase: ShouldShowCurrencyContentUseCase,
    private val isRegistrationCompletedUseCase: InputValidator,
    private val screenAuthenticator: AuthSession,
    private val getCompanyUseCase: GetCompanyUseCase,
    private val getCurrentCompanyIdUseCase: TextResolver,
    private val isRussianCompanyUseCase: IsRussianCompanyUseCase,
    private val getUrlUseCase: GetUrlUseCase,
    private val setOzonWebViewDataUseCase: SetOzonWebViewDataUseCase,
    private val delayAfterAuthActionDelegateImpl: DelayAfterAuthActionDelegateImpl,
) {

    /**
     * Returns false for a null intent, an unmatched link, or a passed company check; returns true
     * when a flag is off, a company check fails, or the link was acted on here.
     */
    suspend fun intercept(intent: Intent?): Boolean {
        if (intent == null) return false

        // By parameter order, the first constant is compared with path segment 1 and the second
        // with the host; for credit both are the same string.
        if (matchesDeepLink(intent, CREDIT_HOST, CREDIT_KEY)) {
            if (!isFeatureEnabled(GrowthFeatureFlags.CREDIT)) return true

            // A missing company id counts as Russian, so false is returned.
            return !isIntentTargetsToRussianSeller(intent)
        }

        if (
            matchesDeepLink(intent, QUESTIONS_HOST, QUESTIONS_KEY) ||
            matchesDeepLink(intent, REVIEWS_HOST, REVIEWS_KEY)
        ) {
            // With the flag off the user is sent to the dashboard and true is returned without any
            // company check.
            return if (!isFeatureEnabled(GrowthFeatureFlags.REVIEWS_AND_QUESTIONS)) {
                screenRouter.navigateTo(DashboardGraph)
                true
            } else {
                !isReceiverCompanyRegistrationCompleted(intent)
            }
        }

        if (
            matchesDeepLink(intent, DISCOUNT_REQUESTS_HOST, DISCOUNT_REQUESTS_KEY)
        ) {
            // Example: with no company id, shouldShowCurrencyContentDeeplink gives false, so true
            // is returned without the registration check.
            return if (shouldShowCurrencyContentDeeplink(intent)) {
                !isReceiverCompanyRegistrationCompleted(intent)
            } else {
                true
            }
        }

        // PATH_KEY_POST is matched by host, while PROMO_HOST and CARRIAGE_HOST go positionally
        // into key and are compared with path segment 1.
        if (
            matchesDeepLink(intent, PRODUCTS_HOST, PRODUCTS_KEY) ||
            matchesDeepLink(intent, host = PATH_KEY_POST) ||
            matchesDeepLink(intent, PROMO_HOST) ||
            matchesDeepLink(intent, CARRIAGE_HOST)
        ) {
            // When no company id is found, registration counts as completed, giving false.
            return !isReceiverCompanyRegistrationCompleted(intent)
        }

        if (matchesDeepLink(intent, UNIVERSITY_HOST)) {
            if (isFeatureEnabled(PlatformFeatureFlags.UNIVERSITY)) {
                val data = OzonWebViewData(
                    analyticsScreenName = "university",
                    url = getUrlUseCase.execute(AppUrls.OZON_UNIVERSITY_RELEASE),
                    screenTitle = UiText.ResourceText(
                        R.string.menu_ozon_university,
                    ),
                )
                setOzonWebViewDataUseCase.set(data)
                screenRouter.navigateTo(OzonWebViewScreen.show())
            } else {
                // With the flag off, the release URL constant is handed to the external router
                // instead of the web view.
                appRouter.openLink(AppUrls.OZON_UNIVERSITY_RELEASE)
            }
            return true
        }

        if (matchesDeepLink(intent, ADV_PRODUCTS_PROMOTION_HOST, ADV_PRODUCTS_PROMOTION_KEY)) {
            return if (!isFeatureEnabled(GrowthFeatureFlags.ADVERTISING_CAMPAIGNS)) {
                true
            } else {
                // No company id, or an unknown company in an authenticated session, makes
                // shouldOpenProductsPromotion false, so true is returned.
                !shouldOpenProductsPromotion(intent)
            }
        }

        return false
    }

    /**
     * Runs block at once when the company is known. If it is unknown and the session is not
     * AUTHENTICATED, the result comes from the delegate running block after PIN entry. An
     * authenticated session with no company only logs and yields null, which each caller maps to
     * its own default.
     */
    private suspend fun withCompany(companyId: String, block: () -> Boolean?): Boolean? {
        if (getCompanyUseCase.getCompany(companyId) == null) {
            if (screenAuthenticator.currentAuthState() != AuthState.AUTHENTICATED) {
                return delayAfterAuthActionDelegateImpl.executeAfterPinEntered {
                    block()
                }
            } else {
                Timber.i("Отсутствуют данные о компании companyId = $companyId")
            }
        } else {
            return block()
        }
        return null
    }

    private suspend fun isIntentTargetsToRussianSeller(intent: Intent): Boolean {
        // Both a null company id and a null from withCompany fall back to true.
        return getCompanyIdFromIntent(intent)?.let { companyId ->
            withCompany(companyId) {
                isRussianCompanyUseCase(companyId)
            }
        } ?: true
    }

    private suspend fun isReceiverCompanyRegistrationCompleted(intent: Intent): Boolean {
        // Both a null company id and a null from withCompany fall back to true, which the caller
        // negates to false.
        return getCompanyIdFromIntent(intent)?.let { companyId ->
            withCompany(companyId) {
                isRegistrationCompletedUseCase.isValid(companyId)
            }
        } ?: true
    }

    // Если isFromPush - true то берем компанию из диплинка, иначе текущая компания
    private fun getCompanyIdFromIntent(intent: Intent): String? {
        // A missing is_from_push extra reads as false, so the current company is used. For push
        // intents the top-level company_id extra is tried first, then the same key in the bundle
        // stored under NAV_DEEP_LINK_KEY.
        return if (intent.extras?.getBoolean("is_from_push", false) == true) {
            intent.extras?.getString(COMPANY_ID_PARAM) ?: run {
                val bundle = intent.getBundleExtra(NAV_DEEP_LINK_KEY)
                bundle?.getString(COMPANY_ID_PARAM)
            }
        } else {
            getCurrentCompanyIdUseCase.execute()
        }
    }

    private suspend fun shouldOpenProductsPromotion(intent: Intent): Boolean {
        return getCompanyIdFromIntent(intent)?.let { companyId ->
            withCompany(companyId) {
                // The company is fetched again to read the advertising flag; a null company,
                // advInfo or flag counts as disabled.
                val isAdvEnabled = getCompanyUseCase.getCompany(companyId)?.advInfo?.advertisementEnabled ?: false
                // Because of short-circuiting, the Russian-company check runs only when
                // advertising is enabled.
                isAdvEnabled && isRussianCompanyUseCase(companyId)
            }
        } ?: false
    }

    private suspend fun shouldShowCurrencyContentDeeplink(intent: Intent): Boolean {
        // Defaults to false on a missing company id or a null result from withCompany.
        return getCompanyIdFromIntent(intent)?.let { companyId ->
            withCompany(companyId) {
                shouldShowCurrencyContentUseCase(companyId)
            }
        } ?: false
    }

    companion object {
        private const val QUESTIONS_HOST = "questions"
        private const val QUESTIONS_KEY = "question"

        private const val REVIEWS_HOST = "reviews"
        private const val REVIEWS_KEY = "review"

        private const val DISCOUNT_REQUESTS_HOST = "discount-requests"
        private const val DISCOUNT_REQUESTS_KEY = "discount-request"

        private const val PRODUCTS_HOST = "products"
        private const val PRODUCTS_KEY = "product"

        private const val PATH_KEY_POST = "posting"

        private const val ADV_PRODUCTS_PROMOTION_HOST = "adv-products-promotion"
        private const val ADV_PRODUCTS_PROMOTION_KEY = "adv-products-promotion"

        private const val UNIVERSITY_HOST = "university"

        private const val COMPANY_ID_PARAM = "company_id"

        private const val CREDIT_HOST = "credit"
        private const val CREDIT_KEY = "credit"

        private const val PROMO_HOST = "promo"

        private const val CARRIAGE_HOST = "carriage"

        /**
         * Extras key under which AndroidX Navigation keeps the arguments of a deep link it
         * handled.
         */
        private const val NAV_DEEP_LINK_KEY = "android-support-nav:controller:deepLinkExtras"

        /**
         * Проверка диплинка на совпадение с хостом и ключом.
         * Ключ сравнивается с pathSegments[1].
         */
        fun matchesDeepLink(intent: Intent?, key: String? = null, host: String? = null): Boolean {
            // An intent without a data URI never matches.
            val data = intent?.data ?: return false
            val matchByKey = key?.let { it == data.pathSegments?.getOrNull(1) } ?: false
            val matchByHost = host?.let { it == data.host } ?: false
            // Either test alone is enough; a null key or host turns that test off, so passing
            // neither never matches.
            return matchByKey || matchByHost
        }
    }
}

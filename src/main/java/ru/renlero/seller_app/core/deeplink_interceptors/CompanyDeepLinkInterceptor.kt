/*
 * Decides what to do with an incoming Intent that carries a company_id. It reads the id, skips ids
 * equal to the session token, looks the company up and passes the outcome to one of two callbacks
 * the owner assigns. checkCompany returns whatever those callbacks or the deferred-action delegate
 * return, and false when there is nothing to handle. The callbacks must be set before checkCompany
 * runs; until then their defaults answer false.
 */
package ru.renlero.seller_app.core.deeplink_interceptors

import android.content.Intent
import androidx.navigation.NavController
import app.auth.AuthSession
import company.GetCompanyUseCase
import company.NeedSwitchCompanyUseCase
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.model.FullscreenDialogDTO
import ru.renlero.seller_app.core.single_activity.DelayAfterAuthActionDelegateImpl
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company

/**
 * Перехватчик диплинков, которые содержат в себе company_id.
 * - если текущий авторизованный бизнес совпадает с бизнесом в диплинке, то переход на целевой экран
 * - если текущий и целевой бизнесы разные и целевой бизнес найден, то показ диалога о переходе в другой бизнес
 * - если целевой бизнес не найден, то вызов [onCompanyNotFound]; без авторизации проверка откладывается до входа
 */

class CompanyDeepLinkInterceptor(
    private val needSwitchCompanyUseCase: NeedSwitchCompanyUseCase,
    private val getCompanyUseCase: GetCompanyUseCase,
    private val screenAuthenticator: AuthSession,
    private val delayAfterAuthActionDelegate: DelayAfterAuthActionDelegateImpl,
) {

    /**
     * Receives the dialog description, the found company's companyId and the original Intent; its
     * result becomes the result of checkCompany.
     */
    var onNavigateToDialog: ((FullscreenDialogDTO, String, Intent?) -> Boolean) = { _, _, _ -> false }

    var onCompanyNotFound: (() -> Boolean) = { false }

    suspend fun checkCompany(intent: Intent?): Boolean {
        // The id is taken from the Intent's own extras first, and only then from the bundle
        // Navigation stores under KEY_DEEP_LINK_EXTRAS; a null Intent, or an id in neither place,
        // ends the check with false.
        val companyId = intent?.extras?.getString("company_id")
            ?: intent
                ?.getBundleExtra(NavController.KEY_DEEP_LINK_EXTRAS)
                ?.getString("company_id")
            ?: return false

        // An id equal to what session.getToken() returns needs no switch, so the Intent is left
        // alone.
        if (companyId == needSwitchCompanyUseCase.session.getToken()) {
            return false
        }
        val company = getCompanyUseCase.getCompany(companyId)

        if (company == null) {
            // When signed in, a missing company is final; otherwise the lookup may have failed
            // only for lack of auth, so it is repeated after PIN entry.
            if (screenAuthenticator.currentAuthState() == AuthState.AUTHENTICATED) return onCompanyNotFound()
            return delayAfterAuthActionDelegate.executeAfterPinEntered {
                // The session may have changed by the time the PIN is entered, so the token check
                // is repeated before the company is looked up again.
                if (companyId == needSwitchCompanyUseCase.session.getToken()) return@executeAfterPinEntered false

                getCompanyUseCase.getCompany(companyId)?.let { newCompany ->
                    showCompanySwitchDialog(newCompany, intent)
                } ?: onCompanyNotFound()
            }
        }

        return showCompanySwitchDialog(company, intent)
    }

    private fun showCompanySwitchDialog(
        company: Company,
        intent: Intent?,
    ): Boolean = onNavigateToDialog(
        FullscreenDialogDTO(
            screenName = "change_company_push",
            image = R.drawable.ic_50_business_account,
            title = R.string.many_companies_switch_dialog_title,
            description = R.string.many_companies_switch_dialog_description,
            descriptionArgs = company.name,
            hint = R.string.many_companies_switch_dialog_hint,
            confirmButton = FullscreenDialogDTO.Button(
                text = R.string.many_companies_switch_dialog_confirm,
                customKey = "switch_company_dialog_confirm",
            ),
            cancelButton = FullscreenDialogDTO.Button(
                text = R.string.many_companies_switch_dialog_cancel,
                customKey = "switch_company_dialog_cancel",
            ),
            closeActionKey = "switch_company_dialog_close"
        ),
        company.companyId,
        intent,
    )
}

/*
 * Turns each language switch into one analytics event. The text provider turns the old and new
 * locales into titles, and the current user id becomes the seller id. The success flag picks a
 * success or a failure action event, and both carry the same parameters under the same action
 * name.
 */
package ru.renlero.seller.localization.domain.usecase

import analytics.Analytics
import auth.state.AccountRepository
import app.localization.contract.LanguageChangeListener
import localized.text.TextProvider
import ru.renlero.seller.localization.api.domain.model.AppLanguageVO
import ru.renlero.seller.localization.data.HeaderLocaleCodeRepositoryImpl
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.api.analytics.CustomParams

internal class LanguageChangeAnalyticsUseCase(
    private val userRepository: AccountRepository,
    languageFormatter: HeaderLocaleCodeRepositoryImpl,
) : LanguageChangeListener {

    /**
     * The constructor takes the concrete repository, but the class uses it only through the
     * TextProvider interface, so getLocalizedTitle is the only call made on it.
     */
    private val languageFormatter: TextProvider = languageFormatter

    override fun onLanguageChanged(
        oldLanguage: AppLanguageVO,
        newLanguage: AppLanguageVO,
        isSuccess: Boolean
    ) {
        val languageCode = languageFormatter.getLocalizedTitle(newLanguage.locale)
        val previousLanguageCode = languageFormatter.getLocalizedTitle(oldLanguage.locale)
        // A missing user id is logged as seller 0, so an event is still sent when there is no id.
        val sellerId = userRepository.getUserId()?.toLong() ?: DEFAULT_SELLER_ID

        if (isSuccess) {
            Analytics.instance.logEvent(
                AnalyticsEvent.ActionEvent.ActionSuccess(
                    name = LANGUAGE_SET_ACTION,
                    customParams = CustomParams.ChangeLanguage(
                        sellerId = sellerId, language = languageCode, languageDiscarded = previousLanguageCode
                    )
                )
            )
        } else {
            Analytics.instance.logEvent(
                AnalyticsEvent.ActionEvent.ActionFailure(
                    name = LANGUAGE_SET_ACTION,
                    customParams = CustomParams.ChangeLanguage(
                        sellerId = sellerId, language = languageCode, languageDiscarded = previousLanguageCode
                    )
                )
            )
        }
    }

    companion object {
        private const val DEFAULT_SELLER_ID = 0L
        private const val LANGUAGE_SET_ACTION = "language_set"
    }
}

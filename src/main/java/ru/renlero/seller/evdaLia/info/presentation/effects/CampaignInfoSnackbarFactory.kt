/*
 * Builds the snackbar models shown after campaign actions: activation toggles, archiving,
 * creation, copying the campaign id, and changes to the start date or daily budget. Each factory
 * returns a new AlnoNorSnackbar that pairs a string resource with an icon and a themed color.
 * Failures use the exclamation icon with the negative text color, and successes use the confirmed
 * icon with the positive one. The object holds no state, so its functions can be called in any
 * order.
 */
package ru.renlero.seller.evdaLia.info.presentation.effects

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonSemanticColors
import app.snackbar.AlnoNorSnackbar
import app.core.time.ColorSpec
import app.core.time.UiText

object CampaignInfoSnackbarFactory {

    /**
     * Only the message depends on the flag: true selects the enable-failure text and false the
     * disable-failure text, while the icon and color stay the same for both.
     */
    fun createActivationChangedErrorSnackbar(enabled: Boolean) = AlnoNorSnackbar(
        message = UiText.ResourceText(
            if (enabled) R.string.adv_campaigns_company_enable_company_error
            else R.string.adv_campaigns_company_disable_company_error,
        ),
        iconId = R.drawable.ic_m_exclamation,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
    )

    /**
     * Mirrors the error factory above: true yields the enable-success text and false the
     * disable-success text, both with the confirmed icon in the positive color.
     */
    fun createActivationChangedSuccessSnackbar(enabled: Boolean) = AlnoNorSnackbar(
        message = UiText.ResourceText(
            if (enabled) R.string.adv_campaigns_company_enable_company_success
            else R.string.adv_campaigns_company_disable_company_success,
        ),
        iconId = R.drawable.ic_m_confirmed,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
    )

    /**
     * Every factory without parameters wraps its message as ArgumentsText, while the flag-driven
     * ones use ResourceText.
     */
    fun createAlnoNorArchivedErrorSnackbar() = AlnoNorSnackbar(
        message = UiText.ArgumentsText(R.string.adv_campaigns_archive_company_notification),
        iconId = R.drawable.ic_m_exclamation,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
    )

    // An inactive campaign gets a warning-styled notice instead of the success one.
    fun createCampaignCreatedSnackbar(isActive: Boolean): AlnoNorSnackbar =
        if (isActive) AlnoNorSnackbar(
            message = UiText.ResourceText(R.string.adv_campaigns_company_creation_3_start_company_success),
            iconId = R.drawable.ic_m_confirmed,
            iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
        ) else AlnoNorSnackbar(
            message = UiText.ResourceText(R.string.adv_campaigns_company_creation_3_start_company_success_not_active),
            iconId = R.drawable.ic_m_danger,
            iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextWarning),
        )

    fun createCampaignIdCopiedSnackbar() = AlnoNorSnackbar(
        message = UiText.ArgumentsText(R.string.adv_campaigns_company_copy_company_id_success),
        iconId = R.drawable.ic_m_confirmed,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
    )

    /**
     * The date and budget factories come in error and success pairs that differ only in text, icon
     * and color, so the caller picks one based on the outcome of the change.
     */
    fun createDateChangedErrorSnackbar() = AlnoNorSnackbar(
        message = UiText.ArgumentsText(R.string.adv_campaigns_company_start_date_change_error),
        iconId = R.drawable.ic_m_exclamation,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
    )

    fun createDateChangedSuccessSnackbar() = AlnoNorSnackbar(
        message = UiText.ArgumentsText(R.string.adv_campaigns_company_start_date_change_success),
        iconId = R.drawable.ic_m_confirmed,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
    )

    fun createEditDailyBudgetErrorSnackbar() = AlnoNorSnackbar(
        message = UiText.ArgumentsText(R.string.adv_campaigns_company_budget_change_error),
        iconId = R.drawable.ic_m_exclamation,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
    )

    fun createEditDailyBudgetSuccessSnackbar() = AlnoNorSnackbar(
        message = UiText.ArgumentsText(R.string.adv_campaigns_company_budget_change_success),
        iconId = R.drawable.ic_m_confirmed,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
    )
}

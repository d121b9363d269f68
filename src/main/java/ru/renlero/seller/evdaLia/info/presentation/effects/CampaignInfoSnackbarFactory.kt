package ru.renlero.seller.evdaLia.info.presentation.effects

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonSemanticColors
import app.snackbar.AlnoNorSnackbar
import app.core.time.ColorSpec
import app.core.time.UiText

/**
 * Stateless factory: each call builds a new snackbar. Errors always pair the exclamation icon with
 * the negative tint, and successes the confirmed icon with the positive tint. Keep that pairing
 * when adding variants so styling stays consistent across the screen.
 */
object CampaignInfoSnackbarFactory {

    /**
     * `enabled` is the state that was requested, so true picks the "enable failed" text. Only the
     * text depends on it; the icon and tint are the same either way.
     */
    fun createActivationChangedErrorSnackbar(enabled: Boolean) = AlnoNorSnackbar(
        text = UiText.ResourceText(
            if (enabled) R.string.adv_campaigns_company_enable_company_error
            else R.string.adv_campaigns_company_disable_company_error,
        ),
        icon = R.drawable.ic_m_exclamation,
        iconTint = ColorSpec.Theme(OzonSemanticColors::ozTextNegative),
    )

    /**
     * As with the error variant, `enabled` only chooses between the enable and disable success
     * texts.
     */
    fun createActivationChangedSuccessSnackbar(enabled: Boolean) = AlnoNorSnackbar(
        text = UiText.ResourceText(
            if (enabled) R.string.adv_campaigns_company_enable_company_success
            else R.string.adv_campaigns_company_disable_company_success,
        ),
        icon = R.drawable.ic_m_confirmed,
        iconTint = ColorSpec.Theme(OzonSemanticColors::ozTextPositive),
    )

    fun createAlnoNorArchivedErrorSnackbar() = AlnoNorSnackbar(
        text = UiText.ArgumentsText(R.string.adv_campaigns_archive_company_notification),
        icon = R.drawable.ic_m_exclamation,
        iconTint = ColorSpec.Theme(OzonSemanticColors::ozTextNegative),
    )

    // An inactive campaign gets a warning-styled notice instead of the success one.
    fun createCampaignCreatedSnackbar(isActive: Boolean): AlnoNorSnackbar =
        if (isActive) AlnoNorSnackbar(
            text = UiText.ResourceText(R.string.adv_campaigns_company_creation_3_start_company_success),
            icon = R.drawable.ic_m_confirmed,
            iconTint = ColorSpec.Theme(OzonSemanticColors::ozTextPositive),
        ) else AlnoNorSnackbar(
            text = UiText.ResourceText(R.string.adv_campaigns_company_creation_3_start_company_success_not_active),
            icon = R.drawable.ic_m_danger,
            iconTint = ColorSpec.Theme(OzonSemanticColors::ozTextWarning),
        )

    fun createCampaignIdCopiedSnackbar() = AlnoNorSnackbar(
        text = UiText.ArgumentsText(R.string.adv_campaigns_company_copy_company_id_success),
        icon = R.drawable.ic_m_confirmed,
        iconTint = ColorSpec.Theme(OzonSemanticColors::ozTextPositive),
    )

    /**
     * Pairs with the success variant below; only the text and styling differ.
     */
    fun createDateChangedErrorSnackbar() = AlnoNorSnackbar(
        text = UiText.ArgumentsText(R.string.adv_campaigns_company_start_date_change_error),
        icon = R.drawable.ic_m_exclamation,
        iconTint = ColorSpec.Theme(OzonSemanticColors::ozTextNegative),
    )

    fun createDateChangedSuccessSnackbar() = AlnoNorSnackbar(
        text = UiText.ArgumentsText(R.string.adv_campaigns_company_start_date_change_success),
        icon = R.drawable.ic_m_confirmed,
        iconTint = ColorSpec.Theme(OzonSemanticColors::ozTextPositive),
    )

    fun createEditDailyBudgetErrorSnackbar() = AlnoNorSnackbar(
        text = UiText.ArgumentsText(R.string.adv_campaigns_company_budget_change_error),
        icon = R.drawable.ic_m_exclamation,
        iconTint = ColorSpec.Theme(OzonSemanticColors::ozTextNegative),
    )

    fun createEditDailyBudgetSuccessSnackbar() = AlnoNorSnackbar(
        text = UiText.ArgumentsText(R.string.adv_campaigns_company_budget_change_success),
        icon = R.drawable.ic_m_confirmed,
        iconTint = ColorSpec.Theme(OzonSemanticColors::ozTextPositive),
    )
}

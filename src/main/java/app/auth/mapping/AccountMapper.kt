/*
 * Turns a user DTO into MappedUserData: each company becomes a Company with its accounts, ad flags
 * and main state, and each currency goes through CurrencyMapper. A company whose
 * unsupported-reason key is not "NONE" gets an UnsupportedReasonVO. That value is built from the
 * matching entry in the user's unsupportedReasons list, or from localized fallback dialogs when
 * nothing matches. Every button label and every fallback text is read from Android string
 * resources through the Context, so the mapper needs a context that holds those resources.
 */
package app.auth.mapping

import android.content.Context
import app.currency.mapping.CurrencyMapper
import auth.model.MappedUserData
import ru.renlero.seller_app.R
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Account
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AdvInfoVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.MainStateVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.ReasonBodyVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.UnsupportedReasonVO
import ru.renlero.seller_app.platform_stream.auth.data.model.dto.MainStateDTO
import ru.renlero.seller_app.platform_stream.auth.data.model.dto.UserDTO

class AccountMapper(
    private val context: Context,
    private val currencyMapper: CurrencyMapper,
) {

    /**
     * The company name fills the placeholder in the description resource; only a confirm button is
     * passed, so this dialog offers no cancel choice.
     */
    fun buildChangeReasonDialog(companyName: String): ReasonBodyVO {
        return ReasonBodyVO(
            title = context.getString(R.string.auth_crossborder_dialog_change_reason_title),
            description = context
                .getString(
                    R.string.auth_crossborder_dialog_change_reason_text,
                    companyName,
                ),
            confirmButton = context.getString(R.string.auth_crossborder_dialog_ok_button),
        )
    }

    /**
     * Generic fallback for the main unsupported-company dialog, with both a confirm and a dismiss
     * button.
     */
    fun buildMainReasonDialog(): ReasonBodyVO {
        return ReasonBodyVO(
            title = context.getString(R.string.auth_crossborder_dialog_main_reason_title),
            description = context.getString(R.string.auth_crossborder_dialog_main_reason_text),
            confirmButton = context.getString(R.string.auth_crossborder_dialog_confirm_button),
            cancelButton = context.getString(R.string.auth_crossborder_dialog_dismiss_button),
        )
    }

    fun mapUser(userDTO: UserDTO): MappedUserData {
        // Each company is mapped on its own; the unsupported reason is looked up in the user-level
        // list, which all companies share.
        val companies = userDTO.companies.map { companyDTO ->
            val unsupported = if (companyDTO.unsupportedReasonKey != "NONE") {
                // The lookup uses exact string equality, and find returns the first entry with
                // this key, so later duplicates are ignored.
                val key = companyDTO.unsupportedReasonKey
                val unsupportedReasonItemDTO = userDTO.unsupportedReasons
                    .find { item -> item.key == key }
                // No entry matches the key: the reason key becomes an empty string and both
                // dialogs use local texts, with the change dialog naming this company.
                if (unsupportedReasonItemDTO == null) {
                    UnsupportedReasonVO(
                        key = "",
                        main = buildMainReasonDialog(),
                        changeCompany = buildChangeReasonDialog(companyDTO.name),
                    )
                } else {
                    // Titles and descriptions come from the server entry, while button labels
                    // still come from local resources, so the two dialogs keep the same buttons as
                    // the fallback.
                    UnsupportedReasonVO(
                        key = key,
                        main = ReasonBodyVO(
                            title = unsupportedReasonItemDTO.main.title,
                            description = unsupportedReasonItemDTO.main.description,
                            confirmButton =
                                context.getString(R.string.auth_crossborder_dialog_confirm_button),
                            cancelButton =
                                context.getString(R.string.auth_crossborder_dialog_dismiss_button),
                        ),
                        changeCompany = ReasonBodyVO(
                            title = unsupportedReasonItemDTO.changeCompany.title,
                            description = unsupportedReasonItemDTO.changeCompany.description,
                            confirmButton = context.getString(R.string.auth_crossborder_dialog_ok_button),
                        ),
                    )
                }
            } else {
                // The key "NONE" marks a supported company, which gets no reason at all.
                null
            }

            // A null advInfo turns both advertising flags into false rather than failing.
            Company(
                companyId = companyDTO.id,
                country = companyDTO.country,
                isFboEnabled = companyDTO.fboEnabled,
                isFbsEnabled = companyDTO.fbsEnabled,
                market = companyDTO.firstMileType,
                isPriceFeedBackEnabled = companyDTO.isPriceFeedbackEnabled,
                isSelfEmployed = companyDTO.isSelfEmployed,
                isMulticurrency = companyDTO.isMulticurrencySeller,
                isRegistrationComplete = companyDTO.isRegistrationComplete,
                name = companyDTO.name,
                accounts = companyDTO.accounts.map { accountDTO ->
                    Account(
                        id = accountDTO.id,
                        email = accountDTO.email,
                        firstName = accountDTO.firstName,
                        lastName = accountDTO.lastName,
                        roles = accountDTO.roles,
                    )
                },
                unsupportedReason = unsupported,
                isPriceIndexAvailable = companyDTO.isPriceIndexVisible,
                advInfo = AdvInfoVO(
                    advertisementClickCampaignEnabled =
                        companyDTO.advInfo?.advertisementClickCampaignEnabled ?: false,
                    advertisementEnabled =
                        companyDTO.advInfo?.advertisementEnabled ?: false,
                ),
                isReturnsEnabled = companyDTO.isReturnsEnabled,
                isFbsReturnsEnabled = companyDTO.isFbsReturnsEnabled,
                isCrossborderSeller = companyDTO.isCrossborderSeller,
                mainState = when (companyDTO.mainState) {
                    // The when has no else branch, so a new MainStateDTO value will not compile
                    // until it is mapped here.
                    MainStateDTO.ONBOARDING -> MainStateVO.ONBOARDING
                    MainStateDTO.LEARNING_WIDGET -> MainStateVO.LEARNING_WIDGET
                    MainStateDTO.MAIN -> MainStateVO.MAIN
                    MainStateDTO.ACTIVATE_ACCOUNT -> MainStateVO.ACTIVATE_ACCOUNT
                },
            )
        }
        // Currencies are mapped apart from companies; ozonId and phone are read straight from
        // ozonIdInfo.
        return MappedUserData(
            companies = companies,
            currencies = userDTO.currencies.map { dto -> currencyMapper.map(dto) },
            ozonId = userDTO.ozonIdInfo.id,
            phone = userDTO.ozonIdInfo.phone,
        )
    }
}

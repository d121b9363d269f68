/*
 * Decides whether the user can keep their current company and returns an UnsupportedReasonType
 * that says so. It reads the current company, the company list and the platform flag from
 * AccountRepository, and checks companies with ViewTextHelpers.isSupported. When another company
 * passes the check, it asks SettingsStore to switch to that company on a new IO coroutine that is
 * not awaited, so the result is returned before the switch finishes. Reason texts come from a
 * company's unsupportedReason when it has one, otherwise from AccountMapper dialogs.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import io.sentry.ViewTextHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.auth.mapping.AccountMapper
import unsupported.UnsupportedReasonType
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company
import settings.AppConfig
import settings.SettingsStore
import auth.state.AccountRepository

class CheckUserCompaniesUseCaseImpl(
    private val changeCurrentCompanyAndAccountUseCase: SettingsStore,
    private val userRepository: AccountRepository,
    private val userMapper: AccountMapper,
) : AppConfig {

    override fun execute(): UnsupportedReasonType {
        val currentCompany = userRepository.getCurrentCompany()
        val companies = userRepository.getCompanies()

        val isPlatformEnabled = userRepository.isEnabled()
        // When the platform is disabled or there is no current company, the first company that
        // passes ViewTextHelpers.isSupported is chosen instead.
        if (!isPlatformEnabled || currentCompany == null) {
            val supportedCompany = companies.firstOrNull { ViewTextHelpers.isSupported(it) }
            // With no supported company, the result is UnsupportedCompanies using the main reason
            // of the first listed company. An empty list or a null reason falls back to
            // buildMainReasonDialog.
            return when {
                supportedCompany != null -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        changeCurrentCompanyAndAccountUseCase.changeCompanyAndAccount(
                            supportedCompany.companyId,
                            null
                        )
                    }
                    UnsupportedReasonType.Valid
                }
                else -> {
                    // юзер не смог выбрать компанию
                    companies.firstOrNull()?.unsupportedReason?.let { reason ->
                        UnsupportedReasonType.UnsupportedCompanies(data = reason.main)
                    } ?: UnsupportedReasonType.UnsupportedCompanies(
                        userMapper.buildMainReasonDialog()
                    )
                }
            }
        }
        // Here currentCompany is smart-cast to non-null, because the branch above returns whenever
        // it is null.
        return if (ViewTextHelpers.isSupported(currentCompany)) UnsupportedReasonType.Valid
        else {
            val supportedCompany = companies.firstOrNull { ViewTextHelpers.isSupported(it) }
            val unsupportedReason = currentCompany.unsupportedReason

            when {
                supportedCompany != null -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        changeCurrentCompanyAndAccountUseCase.changeCompanyAndAccount(
                            supportedCompany.companyId,
                            null
                        )
                    }
                    // Example: current company A fails the check and B passes. The app switches to
                    // B and returns UnsupportedCompany with A's changeCompany text, or with a
                    // change dialog naming A when A has no reason.
                    unsupportedReason?.let { data ->
                        UnsupportedReasonType.UnsupportedCompany(data = data.changeCompany)
                    } ?: UnsupportedReasonType.UnsupportedCompany(
                        data = userMapper.buildChangeReasonDialog(
                            currentCompany.name
                        )
                    )
                }
                // When no company passes the check, the current company's main reason is used, or
                // the mapper's main dialog when it has none.
                unsupportedReason != null -> UnsupportedReasonType.UnsupportedCompanies(data = unsupportedReason.main)
                else -> {
                    UnsupportedReasonType.UnsupportedCompanies(
                        data = userMapper.buildMainReasonDialog()
                    )
                }
            }

        }
    }
}

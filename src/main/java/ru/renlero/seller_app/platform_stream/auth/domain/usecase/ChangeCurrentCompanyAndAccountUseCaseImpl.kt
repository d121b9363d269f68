/*
 * Switches the bound company and account. It compares the requested ids with the repository's
 * current ones, finds the company, picks an account, binds both and clears company-related data.
 * It then emits two bus signals in child coroutines, which coroutineScope awaits before returning.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import app.accounts.sort.RoleComparator
import callback.Task
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.renlero.seller_app.core.ViewEventBus
import usecase.SettingsStore
import auth.state.AccountRepository

class ChangeCurrentCompanyAndAccountUseCaseImpl(
    val accountImportanceComparator: RoleComparator,
    val cleanCompanyRelatedDataUseCase: Task,
    val mainEventBus: ViewEventBus,
    val userRepository: AccountRepository,
) : SettingsStore {

    override suspend fun changeCompanyAndAccount(companyId: String, accountId: String?): Unit = coroutineScope {
        val currentCompanyId = userRepository.getToken()
        val currentAccountId = userRepository.getAccount()?.id
        val isNotChanged = companyId == currentCompanyId && accountId == currentAccountId
        if (isNotChanged) return@coroutineScope
        // An unknown companyId ends the call quietly with nothing changed.
        val company = userRepository.findCompany(companyId) ?: return@coroutineScope
        // If the given accountId is missing from the company, first throws NoSuchElementException.
        // A null accountId takes the account that sorts first under the comparator.
        val preferredAccount = accountId?.let { accountId ->
            company.accounts.first { it.id == accountId }
        } ?: company.accounts
            .sortedWith(accountImportanceComparator)
            .first()

        userRepository.bind(
            company = company,
            account = preferredAccount,
        )
        cleanCompanyRelatedDataUseCase.execute()
        launch {
            mainEventBus.emitSignal("update_bottom_bar")
        }
        launch {
            mainEventBus.emitSignal("company_update")
        }
    }
}

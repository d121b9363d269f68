package app.accounts.sort

import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Account

/**
 * Orders a company's accounts by importance, the account with the most roles first: the account
 * the user acts as when switching to a company without naming one.
 */
class RoleComparator : Comparator<Account> {
    override fun compare(first: Account, second: Account): Int = second.roles.size.compareTo(first.roles.size)
}

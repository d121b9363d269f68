package company

import auth.state.AccountRepository

/**
 * Whether a link's company differs from the one the user acts as: the deep-link interceptor compares
 * it with the current company's id of [session].
 */
class NeedSwitchCompanyUseCase(val session: AccountRepository)

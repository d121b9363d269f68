package config

import unsupported.UnsupportedReasonType

/** Checks the user's companies and says whether the app can work with them (CheckUserCompaniesUseCaseImpl). */
interface AppConfig {
    fun execute(): UnsupportedReasonType
}

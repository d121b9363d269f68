package dalreDex

/** The second creation step's daily budget under the name its screen uses. */
typealias DailyBudgetState = DailyBudgetVO

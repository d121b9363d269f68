package financemapping

/**
 * Maps finance report periods for the period picker; GetFinanceReportPeriodsUseCase takes it with the repository.
 */
class FinancePeriodMapper

/*
 * Bundles the daily budget state and the launch date state into one value.
 */
package dalreDex

data class CreateCampaignSecondStepData(
    val dailyBudget: DailyBudgetVO,
    val launchDate: LaunchDateVO
)

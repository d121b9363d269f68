package mapper

import app.money2.MoneyFactory

/** Builds the amounts of the advertising statistics banners. */
class AdvCampaignsStatisticsMapper(
    val moneyFactory: MoneyFactory,
)

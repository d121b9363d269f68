package chartcache

import ru.renlero.seller.dashboard.master.model.response.ChartDayDTO

/**
 * The orders chart's days as last loaded, so the chart can be rebuilt (another unit, the same day) without a request.
 */
class ChartDaysHolder {
    var days: List<ChartDayDTO>? = null
}

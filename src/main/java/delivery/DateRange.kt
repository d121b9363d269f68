/*
 * A date filter choice: one of four fixed periods, or a labeled custom range.
 */
package delivery

import app.core.time.UiText
import java.time.LocalDate

sealed class DateRange {
	object Today : DateRange()
	object Yesterday : DateRange()
	object LastWeek : DateRange()
	object LastMonth : DateRange()
	/**
	 * Either bound may be null; nothing here checks their order.
	 */
	data class Custom(val customLabel: UiText, val startDate: LocalDate?, val endDate: LocalDate?) : DateRange()
}

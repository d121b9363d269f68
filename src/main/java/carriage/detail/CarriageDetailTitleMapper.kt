/*
 * Turns a departure date string into a resource-backed title text through a static companion
 * function.
 */
package carriage.detail

import app.core.time.UiText
import java.time.LocalDate
import postings.carriages.mapping.CarriageStatusMapper
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.formatDate

class CarriageDetailTitleMapper(
    private val statusCarriageMapper: CarriageStatusMapper
) {

    companion object {
        @JvmStatic
        fun toDetailTitle(departureDate: String): UiText.ArgumentsText {
            // departureDate must be ISO yyyy-MM-dd or LocalDate.parse throws
            // DateTimeParseException; the parsed date goes to formatDate with pattern dd.MM.yyyy
            // as the sole argument.
            return UiText.ArgumentsText(
                resId = R.string.carriage_detail_title,
                args = listOf(LocalDate.parse(departureDate)
                    .formatDate("dd.MM.yyyy"))
            )
        }
    }

}

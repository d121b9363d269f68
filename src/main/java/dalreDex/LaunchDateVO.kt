/*
 * Holds the chosen launch option, an optional planned date and an error text; the launch option
 * defaults to START_NOW.
 */
package dalreDex

import java.time.LocalDate
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.model.LaunchOption
import ru.renlero.seller_app.core.utils.formatDate
import app.core.time.UiText

data class LaunchDateVO(
    val selectedLaunchOption: LaunchOption = LaunchOption.START_NOW,
    val plannedDate: LocalDate? = null,
    val errorText: UiText? = null
) {
    /**
     * Null whenever plannedDate is null.
     */
    val formattedDate = plannedDate?.formatDate(formatPattern = "d MMMM yyyy")
}

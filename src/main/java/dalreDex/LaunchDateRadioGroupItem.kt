package dalreDex

import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.model.LaunchOption
import ru.renlero.seller_app.core.ui.compose.widget.common.LabeledItem

/**
 * Overrides label and selected and passes the same values to LabeledItem.
 */
data class LaunchDateRadioGroupItem(
    val launchOption: LaunchOption,
    override val label: String,
    override val selected: Boolean
) : LabeledItem(label, selected, "")

package stepper

import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexVO
import ru.renlero.seller.returns.detail.stepper.presentation.model.StepperStatusVO

/**
 * One answer of the return stepper: its steps, where the process stands, the current step's layout
 * and the step's buttons. Without steps, layout or buttons in the answer only the status is set.
 */
data class StepperInfo(
    val steps: List<StepperStep>?,
    val status: StepperStatusVO,
    val dalreMex: DalreMexVO?,
    val buttons: List<StepperAction>?,
) {
    /** The same answer with the layout as the user has filled it in so far. */
    fun withDalreMex(dalreMex: DalreMexVO) = copy(dalreMex = dalreMex)
}

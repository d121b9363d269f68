package stepper

/**
 * A step of the return stepper: whether it is the current one, its title and the key the server
 * knows it by.
 */
data class StepperStep(
    val isSelected: Boolean,
    val title: String,
    val key: String,
)

package returnvalues

/**
 * One named value of a return decision (a form field's name and what was entered or picked), sent
 * with the decision as a ReturnValuesDTO.
 */
data class ReturnValue(
    val name: String,
    val value: String,
)

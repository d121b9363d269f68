package requisites

/**
 * The fourth requisites step's form: the bank account and the bank's code (BIK), whether the money
 * goes to the marketplace's bank, the personal-data agreement and the bank's name. With no cached
 * step data the money flag starts on and the agreement unaccepted (as RequisitesFourthStepInRamData).
 */
data class RequisitesFourthStepForm(
    val account: String = "",
    val bik: String = "",
    val moneyOzonBank: Boolean = true,
    val acceptedPersonalDataAgreement: Boolean = false,
    val fullName: String = "",
)

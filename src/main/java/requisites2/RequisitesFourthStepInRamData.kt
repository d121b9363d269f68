/*
 * Holds fourth requisites step input in memory; the no-argument constructor starts with empty
 * texts, the bank flag true and the agreement unaccepted.
 */
package requisites2

data class RequisitesFourthStepInRamData(
    val account:                   String,
    val bik:                       String,
    val getMoneyOzonBank:          Boolean,
    val acceptedPersonalDataAgreement: Boolean,
    val fullName:                  String,
) {
    constructor() : this(
        account = "",
        bik     = "",
        getMoneyOzonBank = true
        , acceptedPersonalDataAgreement = false
        , fullName = ""
    )
}

/*
 * Holds second-step requisites as strings in two groups: a person's name with ogrnip, and company
 * fields with a director. Only the middle names are nullable.
 */
package requisites3

data class RequisitesSecondStepData(
    val ogrnip: String,
    val firstName: String,
    val lastName: String,
    val middleName: String?,

    val companyName: String,
    val kpp: String,
    val ogrn: String,
    val generalDirectorFirstName: String,
    val generalDirectorLastName: String,
    val generalDirectorMiddleName: String?,
    val passportData: String,
)

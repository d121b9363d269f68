/*
 * Name fields and company name as strings; only middleName may be null.
 */
package app.registration.validation

data class IndividualDataImp(
    val firstName: String = "",
    val lastName: String = "",
    val middleName: String? = null,
    val companyName: String = ""
)

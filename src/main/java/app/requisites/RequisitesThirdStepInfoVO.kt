/*
 * Holds the input of the third requisites step: a legal address and a second, actual address, with
 * isPostAddressDiffers marking whether they differ. It also gives the type its form name.
 */
package app.requisites

/** The third step's screen and use cases name this form RequisitesThirdStepInfo. */
typealias RequisitesThirdStepInfo = RequisitesThirdStepInfoVO

/**
 * Only building and room are nullable and default to null. Every other text field defaults to an
 * empty string, so a no-argument instance is a blank form.
 */
data class RequisitesThirdStepInfoVO(
    val legalRegion: String = "",
    val legalCity: String = "",
    val legalStreet: String = "",
    val legalHousing: String = "",
    val legalBuilding: String? = null,
    val legalRoom: String? = null,
    val legalZip: String = "",
    val isPostAddressDiffers: Boolean = false,
    val factRegion: String = "",
    val factCity: String = "",
    val factStreet: String = "",
    val factHousing: String = "",
    val factBuilding: String? = null,
    val factRoom: String? = null,
    val factZip: String = "",
)

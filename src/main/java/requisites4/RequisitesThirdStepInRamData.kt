/*
 * Immutable snapshot of address fields: a primary set and a parallel fact-prefixed set, plus the
 * isPostAddressDiffers flag. Every field defaults to null or false, so an empty instance is valid.
 */
package requisites4

data class RequisitesThirdStepInRamData(
    val region: String? = null,
    val city: String? = null,
    val street: String? = null,
    val housing: String? = null,
    val building: String? = null,
    val room: String? = null,
    val zip: String? = null,
    val isPostAddressDiffers: Boolean = false,
    val factRegion: String? = null,
    val factCity: String? = null,
    val factStreet: String? = null,
    val factHousing: String? = null,
    val factBuilding: String? = null,
    val factRoom: String? = null,
    val factZip: String? = null
)

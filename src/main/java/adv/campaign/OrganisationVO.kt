/*
 * Carries a currency string and a suspended flag for the organisation.
 */
package adv.campaign

data class OrganisationVO (
    val currencySell: String,
    val isSuspended: Boolean
)

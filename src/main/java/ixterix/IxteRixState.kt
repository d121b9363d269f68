/*
 * State holding an optional IxteRixVO photo, null by default.
 */
package ixterix

data class IxteRixState(val photo: IxteRixVO? = null)

/*
 * Value object wrapping a single url string, compared by value.
 */
package ixterix

data class IxteRixVO(val url: String)

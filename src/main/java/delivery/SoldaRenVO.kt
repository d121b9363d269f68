/*
 * Optional marking and customs fields, each defaulting to null when omitted.
 */
package delivery

data class SoldaRenVO(
	val mandatoryMark: String? = null,
	val gtd: String? = null,
	val isGtdAbsent: Boolean? = null,
	val rnpt: String? = null,
	val isRnptAbsent: Boolean? = null
)

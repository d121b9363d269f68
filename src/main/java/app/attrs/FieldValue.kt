/*
 * One stored value of a sequence field, flagged when outdated.
 */
package app.attrs

data class FieldValue(
    val id: String,
    val value: String,
    val isOutdated: Boolean
) {
    override fun toString(): String = "FieldValueVO(id=$id, value=$value, isOutdated=$isOutdated)"
}

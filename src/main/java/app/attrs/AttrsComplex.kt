/*
 * A named group of attributes and their value sequences, with a random listKey unless one is
 * given.
 */
package app.attrs

import java.util.UUID

data class AttrsComplex(
    val id: String,
    val name: String,
    val listKey: String = UUID.randomUUID().toString(),
    val attrs: List<AttrItem>,
    val sequences: List<AttrsSequence>
) {
    // Hash follows the order id, name, attrs, sequences, listKey
    override fun hashCode(): Int {
        // listKey is a constructor property, so the generated equals compares it too. copy keeps
        // the key, while two separately built complexes with equal content differ.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + attrs.hashCode()
        result = 31 * result + sequences.hashCode()
        result = 31 * result + listKey.hashCode()
        return result
    }

    override fun toString(): String =
        "AttrsComplexVO(id=$id, name=$name, attrs=$attrs, sequences=$sequences, listKey=$listKey)"
}

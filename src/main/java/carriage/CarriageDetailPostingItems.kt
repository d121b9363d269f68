/*
 * Groups posting entries with one string of their ids; equality compares the list element by
 * element in order, plus the ids string.
 */
package carriage

class CarriageDetailPostingItems(
    val list: List<CarriageDetailPostingItem>, val ids: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarriageDetailPostingItems) return false
        if (list != other.list) return false
        if (ids != other.ids) return false
        return true
    }

    /**
     * The list hash depends on element order, so the same items in a different order usually hash
     * differently.
     */
    override fun hashCode(): Int {
        var h: Int = list.hashCode()
        h = 31 * h + ids.hashCode()
        return h
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("CarriageDetailPostingItems(")
        sb.append("list=", list)
        sb.append(", ids=", ids)
        sb.append(')')
        return sb.toString()
    }
}

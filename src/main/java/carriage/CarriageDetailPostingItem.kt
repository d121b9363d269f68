/*
 * One posting entry for a carriage detail list: its title data, id, error text and list key, with
 * equality, hashing and text over all four fields. The error text is limited to the PlainText kind
 * of UiText, so other UiText kinds cannot be stored here.
 */
package carriage

import delivery.PostingTitleVO

import app.core.time.UiText

class CarriageDetailPostingItem(
    @JvmField
    val postingTitleVO: PostingTitleVO,
    val id: String,
    val errorText: UiText.PlainText,
    val listKey: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarriageDetailPostingItem) return false
        if (postingTitleVO != other.postingTitleVO) return false
        if (id != other.id) return false
        if (errorText != other.errorText) return false
        if (listKey != other.listKey) return false
        return true
    }

    override fun hashCode(): Int {
        var h: Int = postingTitleVO.hashCode()
        h = 31 * h + id.hashCode()
        h = 31 * h + errorText.hashCode()
        h = 31 * h + listKey.hashCode()
        return h
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("CarriageDetailPostingItem(")
        sb.append("postingTitleVO=", postingTitleVO)
        sb.append(", id=", id)
        sb.append(", errorText=", errorText)
        sb.append(", listKey=", listKey)
        sb.append(')')
        return sb.toString()
    }
}

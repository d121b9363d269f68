/*
 * Value holder for an experiment assignment: id, variant id and alias, with equality, hashing and
 * text built by hand from all three fields.
 */
package abtest

public class ExperimentEntity(
    public val id: Int,
    public val variantId: Int,
    public val alias: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ExperimentEntity) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (variantId != other.variantId) {
            return false
        }
        if (alias != other.alias) {
            return false
        }
        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 each step and wrapping on
     * Int overflow; for id 1, variantId 2, alias "a": 1, then 31*1+2=33, then 31*33+97=1120.
     */
    override fun hashCode(): Int {
        var h: Int = id.hashCode()
        h = 31 * h + variantId.hashCode()
        h = 31 * h + alias.hashCode()
        return h
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("ExperimentEntity(")
        sb.append("id=", id)
        sb.append(", variantId=", variantId)
        sb.append(", alias=", alias)
        sb.append(')')
        return sb.toString()
    }
}

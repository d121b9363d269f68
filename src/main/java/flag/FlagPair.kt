/*
 * Two boolean queries an implementer answers: whether primary, whether secondary.
 */
package flag

interface FlagPair {

    fun isPrimary(): Boolean

    fun isSecondary(): Boolean
}

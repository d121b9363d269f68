/*
 * Supplies a string identifier; the return type does not allow null.
 */
package analytics

interface IdentifierSource {

    fun getIdentifier(): String
}

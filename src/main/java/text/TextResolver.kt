/*
 * Functional interface, so any lambda returning a String can implement it.
 */
package text

fun interface TextResolver {
    fun execute(): String
}

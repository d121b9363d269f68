/*
 * Contract for an object that supplies an untyped, possibly null value.
 */
package di.holders

interface ValueProvider {

    fun getValue(): Any?

}

/*
 * Reads and writes a nullable Boolean, so null is a third state alongside true and false.
 */
package app.holder2

interface BooleanHolder {
    fun getValue(): Boolean?
    fun setValue(value: Boolean?)
}

/*
 * A single-method check of whether a possibly null string is acceptable.
 */
package growth.registration

interface InputValidator {
    fun isValid(value: String?): Boolean
}

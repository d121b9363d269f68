/*
 * Declares a single read-only name property for implementers to expose.
 */
package app.common

interface Named {
    val name: String
}

/*
 * Holds the fixed path string create_v1_info as its only property.
 */
package app.offer

class CreateInfoEndpoint {
    val path: String = "create_v1_info"
}

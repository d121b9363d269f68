/*
 * Holds only a fixed path string and no other state.
 */
package app.attrs

class AttrsCreateRequest {
    val path: String = "create_v1_attrs"
}

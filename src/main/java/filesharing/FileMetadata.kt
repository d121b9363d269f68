/*
 * Exposes a read-only name, description and enabled flag for an item.
 */
package filesharing

interface FileMetadata {

    val name: String

    val description: String

    val isEnabled: Boolean
}

package identity

/**
 * An object that carries its own unique id ([uuid]), fixed for its lifetime.
 */
interface Identifiable {
    val uuid: String
}

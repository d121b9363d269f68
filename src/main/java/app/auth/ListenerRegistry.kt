/*
 * Keeps callbacks in insertion order, and adding the same lambda instance twice stores it once.
 */
package app.auth

class ListenerRegistry {

  val listeners = LinkedHashSet<() -> Unit>()

}

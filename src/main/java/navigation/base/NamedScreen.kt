/*
 * Abstract base class that gives each subclass a fixed string name.
 */
package navigation.base

abstract class NamedScreen(val name: String)

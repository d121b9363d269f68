/*
 * Navigation contract: navigate goes to a route string, and pop returns an untyped result that may
 * be null.
 */
package state

public interface Router {

    public fun navigate(route: String)

    public fun pop(): Any?
}

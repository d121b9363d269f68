/*
 * Makes screen.Screen usable under the name Screen from package base.
 */
package base

typealias Screen = screen.Screen

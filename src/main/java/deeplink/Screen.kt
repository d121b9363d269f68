/*
 * Makes screen.Screen available under this package as Screen.
 */
package deeplink

typealias Screen = screen.Screen

/*
 * Lets code in the route package use screen.Screen under this name, as the same type.
 */
package route

typealias Screen = screen.Screen

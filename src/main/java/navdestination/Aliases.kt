/*
 * Module-internal names for the fragment and support-fragment screen types.
 */
package navdestination

internal typealias FragmentDestination = navigation.FragmentScreen
internal typealias DialogDestination = navigation.SupportFragmentScreen

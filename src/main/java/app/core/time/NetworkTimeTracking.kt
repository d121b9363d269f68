/*
 * Gives nettiming.NetworkTimeTracking the name that app.core.time callers import.
 */
package app.core.time

typealias NetworkTimeTracking = nettiming.NetworkTimeTracking

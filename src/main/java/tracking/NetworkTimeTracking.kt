/*
 * The tracking package's alias of nettiming's NetworkTimeTracking, same type.
 */
package tracking

typealias NetworkTimeTracking = nettiming.NetworkTimeTracking

/*
 * The timing package's name for screenmetrics' SmartTotalTimeTracker, same type.
 */
package timing

typealias SmartTotalTimeTracker = screenmetrics.SmartTotalTimeTracker

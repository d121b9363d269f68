/*
 * Lets tracking code import core time's TotalTimeTracker by this name.
 */
package tracking

typealias TotalTimeTracker = app.core.time.TotalTimeTracker

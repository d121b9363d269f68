/*
 * Lets tracking code import core time's LayoutTimeTracker by this name.
 */
package tracking

typealias LayoutTimeTracker = app.core.time.LayoutTimeTracker

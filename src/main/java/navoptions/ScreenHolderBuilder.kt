/*
 * The screen holder builder name stands for screen.ScreenHolder itself.
 */
package navoptions

typealias ScreenHolderBuilder = screen.ScreenHolder

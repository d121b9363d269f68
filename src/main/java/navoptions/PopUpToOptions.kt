/*
 * Pop-up-to options are the screen package's ScreenState under another name.
 */
package navoptions

typealias PopUpToOptions = screen.ScreenState

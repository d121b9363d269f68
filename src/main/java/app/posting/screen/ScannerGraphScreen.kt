/*
 * Names the scanner navigation graph "scannerGraph"; it declares no arguments.
 */
package app.posting.screen

import navigation.base.NamedScreen

object ScannerGraphScreen : NamedScreen("scannerGraph")

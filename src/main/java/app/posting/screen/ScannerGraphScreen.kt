package app.posting.screen

import navigation.base.NamedScreen

/**
 * Declares only the name "scannerGraph", with no argument declarations.
 */
internal object ScannerGraphScreen : NamedScreen("scannerGraph")

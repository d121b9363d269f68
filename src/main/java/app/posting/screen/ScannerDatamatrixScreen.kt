/*
 * Declares the datamatrix scanner destination, with no arguments declared.
 */
package app.posting.screen

import navigation.screen.Screen

object ScannerDatamatrixScreen : Screen("scannerDatamatrixScreen")

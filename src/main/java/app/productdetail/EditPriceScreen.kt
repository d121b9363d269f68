/*
 * Declares the price-editing navigation screen, which registers no arguments.
 */
package app.productdetail

import screen.Screen

internal object EditPriceScreen : Screen("editPrice")

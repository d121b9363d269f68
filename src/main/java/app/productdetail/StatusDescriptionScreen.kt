/*
 * Declares the statusDescription screen, which has no arguments or deep links.
 */
package app.productdetail

import screen.Screen

object StatusDescriptionScreen : Screen("statusDescription")

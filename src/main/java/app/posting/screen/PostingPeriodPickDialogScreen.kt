/*
 * Declares the posting period pick dialog destination, with no arguments declared.
 */
package app.posting.screen

import navigation.screen.Screen

object PostingPeriodPickDialogScreen : Screen("postingPeriodPickDialog")

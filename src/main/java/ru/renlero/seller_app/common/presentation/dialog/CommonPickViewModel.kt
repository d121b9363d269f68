/*
 * Keeps the pick dialog's arguments and derives the screen name from them.
 */
package ru.renlero.seller_app.common.presentation.dialog

import ru.renlero.seller_app.core.base.BaseViewModel

class CommonPickViewModel : BaseViewModel() {

  lateinit var arguments: PickDialogArgs
  override val screenName: String by lazy { arguments.screen }
}

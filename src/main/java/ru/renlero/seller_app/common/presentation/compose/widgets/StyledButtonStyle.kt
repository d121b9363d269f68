/*
 * Lists the three button looks, and is Parcelable so it can be stored in a Bundle.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class StyledButtonStyle : Parcelable {
  NORMAL,
  OUTLINE,
  TEXT,
}

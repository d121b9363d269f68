/*
 * Parcelable value pairing a label with a chosen flag; both go straight to LabeledItem, plus a
 * fixed empty third argument.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renlero.seller_app.core.ui.compose.widget.common.LabeledItem

@Parcelize
data class ChartUnitPickItem(val displayName: String, val isChosen: Boolean) : LabeledItem(displayName, isChosen, ""), Parcelable

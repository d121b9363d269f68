/*
 * Three fixed barcode label sizes, each a singleton with its own width and height; @Parcelize on
 * every object makes each one Parcelable.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Размеры этикеток для штрихкода
 */
sealed class BarcodeSize(
	val width: Int,
	val height: Int,
) : Parcelable {

	@Parcelize
	object Small : BarcodeSize(width = 30, height = 20)

	@Parcelize
	object Medium : BarcodeSize(width = 43, height = 25)

	@Parcelize
	object Large : BarcodeSize(width = 58, height = 40)
}

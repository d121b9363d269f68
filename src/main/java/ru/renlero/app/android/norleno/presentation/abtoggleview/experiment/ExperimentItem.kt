/*
 * Holds one experiment row: a numeric id and the displayed text.
 */
package ru.renlero.app.android.norleno.presentation.abtoggleview.experiment

data class ExperimentItem(
  val id: Int,
  val text: String
)

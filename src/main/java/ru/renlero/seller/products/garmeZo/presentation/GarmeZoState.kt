/*
 * Screen modes stored in GarmeZoViewState.mode; Error separates network failures from all others.
 */
package ru.renlero.seller.products.garmeZo.presentation

sealed class GarmeZoState {
  object Loading : GarmeZoState()
  object Loaded : GarmeZoState()
  object Empty : GarmeZoState()
  sealed class Error : GarmeZoState() {
    object NetworkError : Error()
    object UnknownError : Error()
  }
}

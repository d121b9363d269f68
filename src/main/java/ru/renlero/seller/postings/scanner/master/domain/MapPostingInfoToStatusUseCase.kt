/*
 * Holds a color-and-message mapper; the nested mapper class declares no members.
 */
package ru.renlero.seller.postings.scanner.master.domain

class MapPostingInfoToStatusUseCase(
  private val colorAndMessageMapper: ColorAndMessageMapper
) {

  class ColorAndMessageMapper
}

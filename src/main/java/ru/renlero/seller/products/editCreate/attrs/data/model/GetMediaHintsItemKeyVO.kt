/*
 * Defines four plain constants that carry no @Json names and no JsonClass annotation.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

enum class GetMediaHintsItemKeyVO {
  IMAGES,
  COLOR,
  RICH_CONTENT,
  OTHER,
}

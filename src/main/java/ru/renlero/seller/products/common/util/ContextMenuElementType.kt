/*
 * Six constants naming context menu elements, each typed as Named.
 */
package ru.renlero.seller.products.common.util

import app.common.Named

enum class ContextMenuElementType : Named {
  COPY_OWN,
  UNZIP,
  ZIP,
  EDIT_LEFTOVERS,
  EDIT_PRICE,
  EDIT_MEDIA;
}

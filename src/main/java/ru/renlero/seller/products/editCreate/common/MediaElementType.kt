package ru.renlero.seller.products.editCreate.common

import app.common.Named

public enum class MediaElementType: Named {

  // images

  IMAGES,

  // color sample

  COLOR_SAMPLE,

  // video

  VIDEO,

  // video cover

  VIDEO_COVER
  ;
  // Named.name is the enum constant's own name, so VIDEO_COVER gives "VIDEO_COVER".
}

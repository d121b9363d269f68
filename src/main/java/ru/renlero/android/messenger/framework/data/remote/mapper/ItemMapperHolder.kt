/*
 * Injectable container that hands a single BlocksItemMapper to its consumers.
 */
package ru.renlero.android.messenger.framework.data.remote.mapper

import javax.inject.Inject

class ItemMapperHolder @Inject constructor(
  val blocksItemMapper: BlocksItemMapper,
)

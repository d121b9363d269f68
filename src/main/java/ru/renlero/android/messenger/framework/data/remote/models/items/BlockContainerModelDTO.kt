/*
 * Holds a list of blocks and exposes it through the BlocksSource interface via the overridden
 * blocks property.
 */
package ru.renlero.android.messenger.framework.data.remote.models.items

import com.squareup.moshi.JsonClass
import ru.renlero.android.messenger.framework.data.remote.models.blocks.BlockDTO
import app.messenger.blocks.BlocksSource

@JsonClass(generateAdapter = true)
public data class BlockContainerModelDTO(
  override val blocks: List<BlockDTO>,
) : BlocksSource

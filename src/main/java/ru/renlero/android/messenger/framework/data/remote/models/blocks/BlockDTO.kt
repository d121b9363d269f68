/*
 * Wire form of one block: name, numeric version, optional vertical, and a state string marked with
 * DataString.
 */
package ru.renlero.android.messenger.framework.data.remote.models.blocks

import com.squareup.moshi.JsonClass
import ru.renlero.android.messenger.framework.data.remote.parser.DataString

@JsonClass(generateAdapter = true)
public data class BlockDTO(
  val name: String,
  val version: Long,
  val vertical: String?,
  @DataString val state: String,
)

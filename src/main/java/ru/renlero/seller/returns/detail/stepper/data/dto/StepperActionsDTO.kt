/*
 * Describes one stepper button. The display name and variant are required, while is_hidden and
 * type default to null when their keys are absent.
 */
package ru.renlero.seller.returns.detail.stepper.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.returns.detail.master.data.dto.ButtonVariantDTO

@JsonClass(generateAdapter = true)
public data class StepperActionsDTO(
  @Json(name = "display_name")
  public val displayName: String,
  @Json(name = "variant")
  public val variant: ButtonVariantDTO,
  @Json(name = "is_hidden")
  public val isHidden: Boolean? = null,
  @Json(name = "type")
  public val type: StepperActionDTO? = null,
)

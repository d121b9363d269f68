package ru.renlero.seller.returns.detail.stepper.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.returns.detail.common.data.dto.DalreMexDTO

/**
 * Only steps and dalreMex are required. Every other field becomes null when its key is absent,
 * and a JSON null for either required field fails parsing.
 */
@JsonClass(generateAdapter = true)
public data class StepperDTO(
  @Json(name = "hint")
  public val hint: String? = null,
  @Json(name = "is_interactive")
  public val isInteractive: Boolean? = null,
  @Json(name = "actions")
  public val actions: List<StepperActionsDTO>? = null,
  @Json(name = "steps")
  public val steps: List<StepsDTO>,
  @Json(name = "key")
  public val key: String? = null,
  @Json(name = "direction")
  public val direction: StepperDirectionDTO? = null,
  @Json(name = "field_name")
  public val fieldName: String? = null,
  @Json(name = "visual_layout")
  public val dalreMex: DalreMexDTO,
)

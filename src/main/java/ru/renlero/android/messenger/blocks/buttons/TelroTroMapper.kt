/*
 * Turns a parsed TelroTroDTO into one TelroTroWrapperVO block and keeps each group's layout. A
 * button with a fixed part becomes an OrderFixButtonVO, one with only a flex part becomes a
 * TextButtonVO, and one with neither is dropped.
 */
package ru.renlero.android.messenger.blocks.buttons

import actions.ActionEventModel
import android.content.Context
import mappers.BlockMapper
import ru.renlero.android.messenger.blocks.buttons.ButtonVO.OrderFixButtonVO
import ru.renlero.android.messenger.blocks.buttons.ButtonVO.TextButtonVO
import ru.renlero.android.messenger.framework.presentation.models.BlockId

internal class TelroTroMapper(
    context: Context
) : BlockMapper<TelroTroDTO, BlockId, Any?> {

    override fun invoke(state: TelroTroDTO, blockId: BlockId): Any? {
        val telroTroVO = state.buttonsGroups.map { telroTroDTO ->
            val layoutType = telroTroDTO.layout
            // Because fixed is tried first, a button that carries both fixed and flex is shown as
            // an order button.
            val buttonsGroupVO = telroTroDTO.buttons.mapNotNull { buttonDTO ->
                buttonDTO.fixed?.let { fixed ->
                    var imageUrls: List<String>? = null
                    var plusCount: Int? = null
                    val images = fixed.images
                    if (images != null) {
                        // A blank plus counts as absent. A non-blank value that is not an integer
                        // makes toInt throw NumberFormatException out of invoke.
                        plusCount = images.plus
                            ?.takeIf { it.isNotBlank() }
                            ?.toInt()
                        val urls = images.urls.filter { it.isNotBlank() }
                        imageUrls = urls
                        // Only three previews are shown; the remaining images are added to the counter
                        if (plusCount == null && urls.size > 4) {
                            // Urls are counted after blank ones are filtered out. With no plus and
                            // six urls, three are kept and the counter is 6 - 3 = 3. With exactly
                            // four urls and no plus, all four stay and no counter is set.
                            imageUrls = urls.take(3)
                            plusCount = urls.size - 3
                        } else if (plusCount != null && urls.size >= 4) {
                            // With plus 2 and four urls, three are kept and the counter becomes 4
                            // + 2 - 3 = 3. Fewer than four urls leave both the list and plus
                            // unchanged.
                            imageUrls = urls.take(3)
                            plusCount = urls.size + plusCount - 3
                        }
                    }
                    OrderFixButtonVO(
                        actionWrapper = ActionEventModel(fixed.action),
                        textVO = fixed.text.map {
                            ButtonTextVO(
                                body = it.body,
                                color = it.color,
                                style = it.style
                            )
                        },
                        imageUrls = imageUrls,
                        plusCount = plusCount?.let { "+$it" },
                        orderButton = fixed.externalButton
                    )
                } ?: buttonDTO.flex?.let { flex ->
                    TextButtonVO(
                        actionWrapper = ActionEventModel(flex.action),
                        textVO = flex.text.map {
                            ButtonTextVO(
                                body = it.body,
                                color = it.color,
                                style = it.style
                            )
                        },
                        icon = flex.icon
                    )
                }
            }
            TelroTroWrapperVO.TelroTroVO(layoutType, buttonsGroupVO)
        }
        val telroTroWrapperVO = TelroTroWrapperVO(
            blockId, telroTroVO, true
        )

        // The block is returned inside a one-element list, even when buttonsGroups is empty.
        return listOf(telroTroWrapperVO)
    }

}

/*
 * Holds three fixed decision blocks built entirely from literal Russian strings, with no input and
 * no mapping from other data. Each is a DecisionMakingBlockVO whose informer carries a PlainText
 * title and DalreMexVO content, and whose buttons are DecisionButtonVO entries with the single
 * PRIMARY one listed first. Because they are properties of an object, each block is created once
 * and shared by every caller. The VO types are data classes with val properties, so a caller that
 * needs a variant must use copy rather than change a preset.
 */
package ru.renlero.seller.returns.detail.master.presentation.model

import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexVO
import app.core.time.UiText

/**
 * A Kotlin object has a single lazily initialised instance, so all three properties are built
 * together on the first access to any of them and are never rebuilt.
 */
object DecisionPresets {
    
    val partialCompensationDecision = DecisionMakingBlockVO(
        informerVO = DecisionInformerVO(
            title = UiText.PlainText("Примите решение"),
            contentList = listOf(
                DecisionContentVO(
                    key = 1,
                    dalreMex = DalreMexVO(
                        contentItemList = listOf(
                            DalreMexItem.VLTextVO(
                                value = "Вы можете предложить вернуть часть денег или вернуть деньги полностью и\u00A0не\u00A0платить за\u00A0обратную доставку, получить товар для проверки или отклонить заявку.",
                                isTextInfo = false
                            ),
                            DalreMexItem.VLHelpLinkVO(
                                value = "Как сэкономить на обратной доставке",
                                type = ""
                            )
                        )
                    )
                )
            )
        ),
        buttonList = listOf(
            DecisionButtonVO("Получить товар для проверки", ButtonVariantVO.PRIMARY, ""),
            DecisionButtonVO("Вернуть часть денег", ButtonVariantVO.SECONDARY, ""),
            DecisionButtonVO("Вернуть всю сумму", ButtonVariantVO.SECONDARY, ""),
            DecisionButtonVO("Отклонить", ButtonVariantVO.SECONDARY, "")
        )
    )

    /**
     * The return-received block sets only a title, so contentList keeps its empty default and the
     * informer has no entries. It has a single PRIMARY button that confirms the return was
     * received, unlike the other two presets, which each have four buttons.
     */
    val returnReceivedDecision = DecisionMakingBlockVO(
        informerVO = DecisionInformerVO(
            title = UiText.PlainText("Примите решение")
        ),
        buttonList = listOf(
            DecisionButtonVO("Возврат получен", ButtonVariantVO.PRIMARY, "")
        )
    )

    /**
     * Same title and buttons as partial compensation, but the text appears in two entries. Key 1
     * is plain text only; key 2 repeats it as an info text and adds the help link.
     */
    val fullCompensationDecision = DecisionMakingBlockVO(
        informerVO = DecisionInformerVO(
            title = UiText.PlainText("Примите решение"),
            contentList = listOf(
                DecisionContentVO(
                    key = 1,
                    dalreMex = DalreMexVO(
                        contentItemList = listOf(
                            DalreMexItem.VLTextVO(
                                value = "Вы можете предложить вернуть часть денег или вернуть деньги полностью и\u00A0не\u00A0платить за\u00A0обратную доставку, получить товар для проверки или отклонить заявку.",
                                isTextInfo = false
                            )
                        )
                    )
                ),
                DecisionContentVO(
                    key = 2,
                    dalreMex = DalreMexVO(
                        contentItemList = listOf(
                            DalreMexItem.VLTextVO(
                                value = "Вы можете предложить вернуть часть денег или вернуть деньги полностью и\u00A0не\u00A0платить за\u00A0обратную доставку, получить товар для проверки или отклонить заявку.",
                                isTextInfo = true,
                            ),
                            DalreMexItem.VLHelpLinkVO(
                                value = "Как сэкономить на обратной доставке",
                                type = ""
                            )
                        )
                    )
                )
            )
        ),
        buttonList = listOf(
            DecisionButtonVO("Получить товар для проверки", ButtonVariantVO.PRIMARY, ""),
            DecisionButtonVO("Вернуть часть денег", ButtonVariantVO.SECONDARY, ""),
            DecisionButtonVO("Вернуть всю сумму", ButtonVariantVO.SECONDARY, ""),
            DecisionButtonVO("Отклонить", ButtonVariantVO.SECONDARY, "")
        )
    )
}

/*
 * Provides one fixed ReturnStepperViewState for previewing the return stepper screen in its
 * Content mode. The content pairs a DalreMexVO form with two StepperButtons. The form has an empty
 * title, spacers, a prompt asking why the return can't be approved, and a radio group of six
 * rejection reasons. The previous and next navigation buttons both carry plain-text titles. They
 * share the same ReturnStepperAction.OnRetryClick action, so tapping either one dispatches the
 * same action in a preview.
 */
package ru.renlero.seller.returns.detail.stepper.presentation.widgets

import app.core.time.UiText
import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperAction
import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperViewState
import ru.renlero.seller.returns.detail.stepper.presentation.model.StepperButtonVariantVO
import ru.renlero.seller.returns.detail.stepper.presentation.model.StepperContent
import ru.renlero.seller.returns.detail.stepper.presentation.model.StepperNavButton
import ru.renlero.seller.returns.detail.stepper.presentation.model.StepperStatusVO
import ru.renlero.seller.returns.detail.stepper.presentation.model.StepperButton
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexVO

/**
 * Marked internal, so the sample is visible only inside this module. As an object, its
 * previewState is built once, on first access, and every caller then reads that same instance.
 */
internal object StepperWidgetPreviewData {
    /**
     * The first argument to StepperContent is an empty list, so only the form and the button list
     * carry data. The six radio buttons have consecutive ids from 22 to 27. Each one repeats the
     * string "RejectionReasonId", and the group itself is passed that same string. Every button is
     * built with both boolean flags false, and the group's trailing argument is null. The two
     * StepperButtons pair the labels "Далее" and "Обновить" with the strings "next" and "refresh".
     * Their variants are PRIMARY and SECONDARY, so the preview shows one button of each variant.
     */
    val previewState = ReturnStepperViewState(
        mode = ReturnStepperViewState.ReturnStepperMode.Content,
        content = StepperContent(
            listOf(),
            StepperStatusVO.STEPPER,
            DalreMexVO(
                listOf(
                    DalreMexItem.Title(title = ""),
                    DalreMexItem.Spacer(space = 1.0),
                    DalreMexItem.Text(
                        bodyText = "Укажите, почему не можете одобрить возврат — покупатель увидит причину в статусе заявки",
                        isDrawDimmer = false
                    ),
                    DalreMexItem.Spacer(space = 1.0),
                    DalreMexItem.RadioGroup(
                        listOf(
                            DalreMexItem.RadioGroupButton(
                                22,
                                "Нарушен товарный вид",
                                "RejectionReasonId",
                                false,
                                false,
                            ),
                            DalreMexItem.RadioGroupButton(
                                23,
                                "Нужно обратиться в сервисный центр",
                                "RejectionReasonId",
                                false,
                                false,
                            ),
                            DalreMexItem.RadioGroupButton(
                                24,
                                "Фото не соответствуют товару",
                                "RejectionReasonId",
                                false,
                                false,
                            ),
                            DalreMexItem.RadioGroupButton(
                                25,
                                "Не хватает фото товара",
                                "RejectionReasonId",
                                false,
                                false,
                            ),
                            DalreMexItem.RadioGroupButton(
                                26,
                                "На фото не видно дефекта",
                                "RejectionReasonId",
                                false,
                                false,
                            ),
                            DalreMexItem.RadioGroupButton(
                                27,
                                "Указана некорректная причина возврата",
                                "RejectionReasonId",
                                false,
                                false,
                            ),
                        ),
                        false,
                        "RejectionReasonId",
                        false,
                        null
                    ),
                    DalreMexItem.Spacer(space = 1.0),
                )
            ),
            listOf(
                StepperButton("Далее", "next", StepperButtonVariantVO.PRIMARY),
                StepperButton("Обновить", "refresh", StepperButtonVariantVO.SECONDARY)
            )
        ),
        currentStep = 2,
        totalSteps = 1,
        currentStepTitle = "Выберите причину",
        previousStepButton = StepperNavButton(
            title = UiText.PlainText("Назад"),
            action = ReturnStepperAction.OnRetryClick
        ),
        nextStepButton = StepperNavButton(
            title = UiText.PlainText("Далее"),
            action = ReturnStepperAction.OnRetryClick
        )
    )
}

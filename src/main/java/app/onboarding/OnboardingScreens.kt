package app.onboarding

import onboarding.model.OnboardingAnimation
import onboarding.model.OnboardingFlow
import onboarding.model.OnboardingImage
import onboarding.model.OnboardingStep
import ru.renlero.seller_app.R

class OnboardingScreens {
    /**
     * Only the last step uses the closing text "Понятно"; earlier steps advance. Appending a step
     * means moving that text to it.
     */
    val returnsDetails = OnboardingFlow(
        steps = listOf(
            OnboardingStep(
                buttonText = "Далее",
                title = "Смотрите детали заявки",
                content = OnboardingAnimation(animation = R.raw.onboarding_returns_details_1),
                contentDescription = "Откройте заявку, чтобы увидеть подробности — фото товара и\u00a0комментарий покупателя"
            ),
            OnboardingStep(
                buttonText = "Понятно",
                title = "Принимайте решения",
                content = OnboardingImage(image = R.drawable.past_v_kadre),
                contentDescription = "Пока в веб-версии, а скоро и\u00a0в\u00a0приложении. Нажмите «Принять решение» на странице заявки на возврат"
            ),
        ),
        key = "ONBOARDING_RETURNS_DETAILS"
    )

    /**
     * A single-step flow, so its only button is the closing one.
     */
    val returnsActions = OnboardingFlow(
        steps = listOf(
            OnboardingStep(
                buttonText = "Понятно",
                title = "Обрабатывайте заявки на\u00a0возврат",
                content = OnboardingImage(image = R.drawable.onboarding_returns_actions),
                contentDescription = "Можете взять товар на проверку, предложить частичную компенсацию, вернуть всю сумму или отклонить заявку",
            ),
        ),
        key = "ONBOARDING_RETURNS_ACTIONS"
    )

    /**
     * Unlike the other keys, this one has no ONBOARDING_ prefix. Keys are plain strings and are
     * compared exactly as written.
     */
    val additionalPrices = OnboardingFlow(
        steps = listOf(
            OnboardingStep(
                buttonText = "Понятно",
                title = "Следите за акциями и ценами",
                content = OnboardingImage(image = R.drawable.img_onboarding_additional_prices),
                contentDescription = "В приложении можно посмотреть, в каких акциях участвует товар, и сколько он стоит с учётом скидки за ваш счёт и за счёт Ozon",
            ),
        ),
        key = "PRODUCT_ADDITIONAL_PRICES"
    )

    /**
     * The step texts here use "Дальше" where returnsDetails uses "Далее". Button text is set per
     * step, not shared between flows.
     */
    val advertising = OnboardingFlow(
        steps = listOf(
            OnboardingStep(
                buttonText = "Дальше",
                title = "Запускайте кампании в приложении",
                content = OnboardingImage(image = R.drawable.card_adv_onboarding),
                contentDescription = "Инструменты продвижения теперь всегда под рукой в мобильном приложении!",
            ),
            OnboardingStep(
                buttonText = "Дальше",
                title = "Продвигайте товары легко",
                content = OnboardingAnimation(animation = R.raw.advertisment_onboarding_2),
                contentDescription = "Настраивайте кампании и управляйте ими в мобильном приложении"
            ),
            OnboardingStep(
                buttonText = "Дальше",
                title = "Статистика под рукой",
                content = OnboardingAnimation(animation = R.raw.advertisment_onboarding_3),
                contentDescription = "Отслеживайте результаты своих кампаний в разделе «Продвижение товаров»"
            ),
            OnboardingStep(
                buttonText = "Понятно",
                title = "Управляйте кампаниями",
                content = OnboardingAnimation(animation = R.raw.advertisment_onboarding_4),
                contentDescription = "Меняйте бюджет, корректируйте дату старта кампании, включайте и выключайте продвижение",
            ),
        ),
        key = "ONBOARDING_ADVERTISING"
    )
}

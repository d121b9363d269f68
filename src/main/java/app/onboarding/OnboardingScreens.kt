/*
 * Defines four fixed onboarding flows as OnboardingFlow values. Each flow has a name and an
 * ordered list of OnboardingStep entries, and each step pairs a title, a description, a subtitle
 * and a visual. A visual is either an OnboardingAnimation backed by a raw Lottie resource or an
 * OnboardingImage backed by a drawable. The class keeps no state beyond these properties, which
 * are built when an instance is constructed.
 */
package app.onboarding

import onboarding.model.OnboardingAnimation
import onboarding.model.OnboardingFlow
import onboarding.model.OnboardingImage
import onboarding.model.OnboardingStep
import ru.renlero.seller_app.R

/**
 * In every flow only the final step uses the title «Понятно», and the earlier steps use «Далее» or
 * «Дальше».
 */
class OnboardingScreens {
    val returnsDetails = OnboardingFlow(
        steps = listOf(
            OnboardingStep(
                title = "Далее",
                description = "Смотрите детали заявки",
                visual = OnboardingAnimation(lottieRes = R.raw.onboarding_returns_details_1),
                subtitle = "Откройте заявку, чтобы увидеть подробности — фото товара и\u00a0комментарий покупателя"
            ),
            OnboardingStep(
                title = "Понятно",
                description = "Принимайте решения",
                visual = OnboardingImage(resId = R.drawable.past_v_kadre),
                subtitle = "Пока в веб-версии, а скоро и\u00a0в\u00a0приложении. Нажмите «Принять решение» на странице заявки на возврат"
            ),
        ),
        name = "ONBOARDING_RETURNS_DETAILS"
    )

    /**
     * A single-step flow, so its only step carries the closing title.
     */
    val returnsActions = OnboardingFlow(
        steps = listOf(
            OnboardingStep(
                title = "Понятно",
                description = "Обрабатывайте заявки на\u00a0возврат",
                visual = OnboardingImage(resId = R.drawable.onboarding_returns_actions),
                subtitle = "Можете взять товар на проверку, предложить частичную компенсацию, вернуть всю сумму или отклонить заявку",
            ),
        ),
        name = "ONBOARDING_RETURNS_ACTIONS"
    )

    /**
     * A single-step flow whose name, PRODUCT_ADDITIONAL_PRICES, is the only one here without the
     * ONBOARDING_ prefix.
     */
    val additionalPrices = OnboardingFlow(
        steps = listOf(
            OnboardingStep(
                title = "Понятно",
                description = "Следите за акциями и ценами",
                visual = OnboardingImage(resId = R.drawable.img_onboarding_additional_prices),
                subtitle = "В приложении можно посмотреть, в каких акциях участвует товар, и сколько он стоит с учётом скидки за ваш счёт и за счёт Ozon",
            ),
        ),
        name = "PRODUCT_ADDITIONAL_PRICES"
    )

    /**
     * The longest flow, with four steps: the first uses a static image and the other three use
     * Lottie animations.
     */
    val advertising = OnboardingFlow(
        steps = listOf(
            OnboardingStep(
                title = "Дальше",
                description = "Запускайте кампании в приложении",
                visual = OnboardingImage(resId = R.drawable.card_adv_onboarding),
                subtitle = "Инструменты продвижения теперь всегда под рукой в мобильном приложении!",
            ),
            OnboardingStep(
                title = "Дальше",
                description = "Продвигайте товары легко",
                visual = OnboardingAnimation(lottieRes = R.raw.advertisment_onboarding_2),
                subtitle = "Настраивайте кампании и управляйте ими в мобильном приложении"
            ),
            OnboardingStep(
                title = "Дальше",
                description = "Статистика под рукой",
                visual = OnboardingAnimation(lottieRes = R.raw.advertisment_onboarding_3),
                subtitle = "Отслеживайте результаты своих кампаний в разделе «Продвижение товаров»"
            ),
            OnboardingStep(
                title = "Понятно",
                description = "Управляйте кампаниями",
                visual = OnboardingAnimation(lottieRes = R.raw.advertisment_onboarding_4),
                subtitle = "Меняйте бюджет, корректируйте дату старта кампании, включайте и выключайте продвижение",
            ),
        ),
        name = "ONBOARDING_ADVERTISING"
    )
}

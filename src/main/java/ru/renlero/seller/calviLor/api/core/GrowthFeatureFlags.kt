/*
 * Defines the growth stream's A/B-tested features as enum constants. Each constant carries a
 * display name, a task name, a lookup key and a default on/off value, and exposes them through
 * AbTestingInfo under the GROWTH stream.
 */
package ru.renlero.seller.calviLor.api.core

import app.abtesting.AbTestingInfo
import ru.renlero.seller_app.core.api.ab_testing.StreamName

/**
 * Фича-флаги стрима роста для управления экспериментальными фичами с помощью А/Б
 */
enum class GrowthFeatureFlags(
    private val displayedName: String,
    private val taskName: String,
    private val keyName: String,
    private val defaultValue: Boolean
) : AbTestingInfo {

    ADVERTISING_CAMPAIGNS("Рекламный кабинет", "SCM-7568", "advertising_campaigns_lt_toggle", true),

    DISCOUNT_REQUESTS("Заявки на скидку", "SCM-2808", "discount_requests_lt_toggle", true),

    COMPETITIVE_POSITION("Конкурентная позиция", "SCM-3359", "competitive_position_lt_toggle", true),

    RATING_WIDGET("Рейтинги", "SCM-4047", "ratings_lt_toggle", true),
    PROMOS("Акции", "SCM-4625", "promos_lt_toggle", true),

    BANNERS_CAROUSEL("Карусель баннеров", "SCM-4349", "banners_carousel", true),
    REVIEWS_AND_QUESTIONS("Вопросы и отзывы", "SCM-4607", "reviews_and_questions_lt_toggle", true),

    CREDIT("Кредитование", "SCM-5644", "credit_lt_toggle", true),
    CREDIT_NATIVE("Нативный экран кредитования", "SCM-6092", "credit_native", true),
    BUSINESS_ACCOUNT("Счёт для бизнеса", "SCM-9869", "business_account_lt_toggle", false),

    REGISTRATION("Флоу регистрации", "SCM-3525", "new_design_registration", true),
    REGISTRATION_2("Регистрация 2.0", "SCM-10253", "registration_2", false);

    /**
     * The interface's title is the key string, not the readable name. The readable name is served
     * as the description and the task name as the subtitle.
     */
    override fun getTitle(): String = keyName
    override fun getDescription(): String = displayedName
    override fun getSubtitle(): String = taskName
    /**
     * Returns only the value fixed in the constant; BUSINESS_ACCOUNT and REGISTRATION_2 are the
     * two that default to off.
     */
    override fun isEnabled(): Boolean = defaultValue
    override fun getStreamName() = StreamName.GROWTH
}

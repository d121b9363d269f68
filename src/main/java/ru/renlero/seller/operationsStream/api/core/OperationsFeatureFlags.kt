/*
 * Declares the operations feature flags as an enum that implements AbTestingInfo, and tags each
 * flag with StreamName.OPERATIONS. Every entry carries a key, a readable name, a task label and a
 * default value, and the overrides map these onto the interface getters. getTitle returns the key,
 * not the readable name, and getSubtitle returns the task label. isEnabled returns only the
 * constructor default, and nothing in this code reads a stored or remote value.
 */
package ru.renlero.seller.operationsStream.api.core

import app.abtesting.AbTestingInfo
import ru.renlero.seller_app.core.api.ab_testing.StreamName

enum class OperationsFeatureFlags(
    private val displayedName: String,
    private val taskName: String,
    private val keyName: String,
    private val defaultValue: Boolean,
) : AbTestingInfo {

    ACTS_LT_TOGGLE(
        keyName = "acts_lt_toggle",
        displayedName = "Создание перевозок Примеро и Агрегатор",
        taskName = "SCM-7126",
        defaultValue = true,
    ),
    ARBITRATION(
        keyName = "arbitration",
        displayedName = (
                "Работа со спорными отправлениями Примеро/Агрегатор/Гибрид. " +
                        "Часть 1"
                ),
        taskName = "SCM-7120",
        defaultValue = true,
    ),
    MASS_EFFECT(
        keyName = "mass_effect",
        displayedName = "Спорные 2: Массовый выбор",
        taskName = "SCM-7896",
        defaultValue = true,
    ),
    RETURNS_LT_TOGGLE(
        keyName = "returns_lt_toggle",
        displayedName = "Список возвратов",
        taskName = "SCM-7102",
        defaultValue = true,
    ),
    SUPPLIES_LT_TOGGLE(
        keyName = "supplies_lt_toggle",
        displayedName = "Поставки FBO",
        taskName = "SCM-4986",
        defaultValue = false,
    ),
    CARRIAGE_BARCODE(
        keyName = "carriage_barcode",
        displayedName = "ШК акта",
        taskName = "SCM-9302",
        defaultValue = true,
    ),
    RETURNS_DETAIL(
        keyName = "returns_detail",
        displayedName = "Деталировка возвратов FBS-rFBS",
        taskName = "SCM-8438",
        defaultValue = true,
    ),
    RETURNS_ACTIONS(
        keyName = "returns_actions",
        displayedName = "Экшены по возвратам FBS-rFBS",
        taskName = "SCM-8439",
        defaultValue = false,
    ),
    RETURN_HELP_WEB_VIEW(
        keyName = "return_help_web_view",
        displayedName = "Открытие хелпа для возвратов во WebView",
        taskName = "SCM-11889",
        defaultValue = false,
    ),
    /**
     * This semicolon closes the entry list, and Kotlin requires it because member functions follow
     * the entries.
     */
    ;

    override fun getTitle(): String = keyName

    override fun getDescription(): String = displayedName

    override fun getSubtitle(): String = taskName

    /**
     * Six entries default to true, and three default to false: SUPPLIES_LT_TOGGLE, RETURNS_ACTIONS
     * and RETURN_HELP_WEB_VIEW.
     */
    override fun isEnabled(): Boolean = defaultValue

    override fun getStreamName(): StreamName = StreamName.OPERATIONS
}

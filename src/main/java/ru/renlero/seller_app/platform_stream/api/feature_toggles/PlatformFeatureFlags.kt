/*
 * Declares the platform stream's toggles as enum entries, and each entry exposes its constructor
 * values through the AbTestingInfo getters. The mapping is crossed: getTitle returns keyName,
 * getDescription returns the displayed name, and getSubtitle returns the task name. isEnabled
 * returns only the hard-coded default, so nothing in this enum reads remote or stored state.
 */
package ru.renlero.seller_app.platform_stream.api.feature_toggles

import app.abtesting.AbTestingInfo
import ru.renlero.seller_app.core.api.ab_testing.StreamName

enum class PlatformFeatureFlags (
    private val displayedName: String,
    private val taskName: String,
    private val keyName: String,
    private val defaultValue: Boolean
) : AbTestingInfo {

    SENTRY("Sentry", "SCM-5484", "sentry", true),
    MESSENGER("Новый Chat SDK", "MSGMOB-166", "messenger", true),
    CREATE_ISSUE_WITH_BOT("Создание заявки через бота", "MSGMOB-229", "create_issue_with_bot_lt_toggle", false),
    UNIVERSITY("University", "SCM-9625", "university", false),
    P2R_AWARE_HITCH_TRACKER("P2R aware hitch tracker", "SCM-9312", "p2r_aware_hitch_tracker", false),
    HUAWEI_IN_APP_UPDATE("Huawei In-App Update", "SCM-8430", "huawei_in_app_update", false);

    /**
     * Every entry reports the same PLATFORM stream.
     */
    private val stream: StreamName = StreamName.PLATFORM

    override fun isEnabled(): Boolean {
        return defaultValue
    }

    override fun getTitle(): String {
        return keyName
    }

    override fun getStreamName(): StreamName {
        return stream
    }

    override fun getDescription(): String {
        return displayedName
    }

    override fun getSubtitle(): String {
        return taskName
    }
}

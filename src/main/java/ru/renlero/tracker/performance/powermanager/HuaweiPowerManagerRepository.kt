/*
 * Reads the power-save state from a Huawei system setting and also listens for a Huawei broadcast,
 * otherwise behaving like the default repository.
 */
package ru.renlero.tracker.performance.powermanager

import android.content.Context
import android.content.IntentFilter
import android.provider.Settings

class HuaweiPowerManagerRepository(context: Context) : DefaultPowerManagerRepository(context) {

    override fun createFilter(): IntentFilter {
        return super.createFilter().apply {
            addAction("huawei.intent.action.POWER_MODE_CHANGED_ACTION")
        }
    }

    override fun queryPowerSaveMode(): Boolean {
        val result = Settings.System.getInt(context.contentResolver, "SmartModeStatus", -1)

        // getInt returns -1 when the setting is absent, and then the PowerManager query decides;
        // otherwise only 4 counts as power-save.
        return if (result != -1) result == 4 else super.queryPowerSaveMode()
    }
}

/*
 * Reads the power-save state from a MIUI system setting and also listens for a MIUI broadcast,
 * otherwise behaving like the default repository.
 */
package ru.renlero.tracker.performance.powermanager

import android.content.Context
import android.content.IntentFilter
import android.provider.Settings

class MiuiPowerManagerRepository(context: Context) : DefaultPowerManagerRepository(context) {

    override fun createFilter(): IntentFilter {
        return super.createFilter().apply {
            addAction("miui.intent.action.POWER_SAVE_MODE_CHANGED")
        }
    }

    override fun queryPowerSaveMode(): Boolean {
        val result = Settings.System.getInt(context.contentResolver, "POWER_SAVE_MODE_OPEN", -1)

        // getInt returns -1 when the setting is absent, and then the PowerManager query decides;
        // otherwise only 1 counts as power-save.
        return if (result != -1) result == 1 else super.queryPowerSaveMode()
    }
}

/*
 * Supplies device facts for the tracker. Model and OS version are copied from Build at
 * construction. Screen resolution, device type and hardware info are computed lazily on the first
 * call and then reused, so later changes such as rotation are not reflected. Hardware info comes
 * from sysfs CPU frequency files and ActivityManager memory info.
 */
package ru.renlero.tracker.attributes

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.getSystemService
import java.io.File

internal class DeviceInfoManagerImpl(
    private val context: Context,
    settings: TrackerSettings
) : DeviceInfoManager {

    /**
     * Renamed JVM getters keep these private lazy properties from clashing with the getX
     * overrides.
     */
    @get:JvmName("screenResolutionValue")
    private val screenResolution: Pair<Int, Int> by lazy {
        val displayMetrics = DisplayMetrics().apply {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(this)
        }
        // The pair is width first, then height, in pixels, as the display reported them on the
        // first call.
        Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }
    private val deviceModel: String = Build.MODEL
    private val osVersion: String = Build.VERSION.RELEASE
    @get:JvmName("deviceTypeValue")
    private val deviceType: DeviceType by lazy {
        // Tablet or mobile comes only from settings.isTablet, not from any device check.
        if (settings.isTablet)
            DeviceType.TABLET
        else
            DeviceType.MOBILE
    }
    @get:JvmName("hardwareInfoValue")
    private val hardwareInfo by lazy {
        val cpuDirs = try {
            // listFiles returns null when the path is missing or unreadable; that and any
            // exception both give an empty array, which leads to cpuCount 0, maxFrequency null and
            // an empty frequencies list.
            File("/sys/devices/system/cpu/").listFiles(CpuDirectoryFilter()) ?: emptyArray()
        } catch (e: Exception) {
            emptyArray()
        }
        val cpuFreqs = mutableListOf<Long>()
        var maxCurrentFreq = 0L

        for (cpuDir in cpuDirs) {
            val file = File(cpuDir, "/cpufreq/scaling_cur_freq")
            val freq = try {
                // Any read or parse failure, or an empty file, counts as frequency 0.
                file.readLines().firstOrNull()?.toLongOrNull() ?: 0L
            } catch (e: Exception) {
                0L
            }
            // Zeros stay in the list but never set the maximum. For example, readings 1800000, 0
            // and 2400000 give that list with maxFrequency 2400000, and all zeros give
            // maxFrequency null.
            if (freq != 0L) {
                maxCurrentFreq = maxOf(maxCurrentFreq, freq)
            }
            cpuFreqs.add(freq)
        }

        val cpuInfo = CpuInfo(
            cpuCount = cpuDirs.size,
            maxFrequency = maxCurrentFreq.takeIf { it > 0 },
            frequencies = cpuFreqs
        )

        // totalMem is the device's total RAM in bytes; it is null if no ActivityManager service is
        // returned.
        val totalMemory = context.let { ctx ->
            val activityManager =
                ctx.getSystemService<ActivityManager>()
            activityManager?.let { am ->
                val memoryInfo = ActivityManager.MemoryInfo()
                am.getMemoryInfo(memoryInfo)
                memoryInfo.totalMem
            }
        }

        HardwareInfo(
            cpu = cpuInfo,
            totalMemory = totalMemory
        )
    }

    override fun getDeviceModel(): String = deviceModel

    override fun getOsVersion(): String = osVersion

    override fun getHardwareInfo(): HardwareInfo = hardwareInfo

    override fun getDeviceType(): DeviceType = deviceType

    override fun getScreenResolution(): Pair<Int, Int> = screenResolution
}

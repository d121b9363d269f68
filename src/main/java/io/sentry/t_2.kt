/*
 * Runs one of four jobs on call(), chosen by t. Branch 0 resolves a canonical host name into a u_2
 * and sets an expiry time, then returns null. Branch 1 builds a map of facts about the device and
 * the app: rooted, kernel version, emulator, and install source. Branch 2 returns the draft text.
 * Every other value decides whether an in-app review may be shown.
 */
package io.sentry

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.time.Duration
import java.time.LocalDateTime
import java.util.HashMap
import java.util.concurrent.Callable
import app.review.AppSettingsHolder
import ru.renlero.seller_app.chats.presentation.chat.strategy.NewChatStrategy
import ru.renlero.seller_app.core.utils.dateTimeFromMillis
import sx.SettingsRepository

// Callable whose work is chosen by [t]; [u] is the object it works on.
class t_2(val t: Int, val u: Any) : Callable<Any?> {
    override fun call(): Any? {
        when (t) {
            0 -> {
                val u: u_2 = this.u as u_2

                // The finally sets u.d to false even when the lookup throws, so the flag is reset
                // on failure while the exception still leaves call().
                try {
                    val hostName: String = u.e.call().canonicalHostName
                    u.b = hostName
                    // Expiry is now plus u.a; for example, with u.a = 60000 the stored time is
                    // 60000 ms after the current time.
                    u.c = System.currentTimeMillis() + u.a
                } finally {
                    u.d.set(false)
                }
            }
            1 -> {
                val v: io.sentry.android.core.t_2 = this.u as io.sentry.android.core.t_2
                val map = HashMap<String, Any?>()
                map.put("rooted", v.w.a())
                // os.version is the fallback. A readable /proc/version replaces it with its first
                // line, and an empty file gives null, which drops the kernelVersion key. A read
                // error is logged, and the fallback is kept.
                var property: String? = System.getProperty("os.version")
                val file: File = File("/proc/version")
                if (file.canRead()) {
                    try {
                        property = BufferedReader(FileReader(file)).use { it.readLine() }
                    } catch (e: IOException) {
                        v.x.logger.b(SentryLevel.ERROR, "Exception while attempting to read kernel information", e)
                    }
                }
                if (property != null) {
                    map.put("kernelVersion", property)
                }
                map.put("emulator", v.v.b())

                val context: Context = v.t
                var packageName: String? = null
                var map2: HashMap<String, Any?>? = null
                try {
                    val packageInfo: PackageInfo? =
                        io.sentry.android.core.r_2.b(context, 0, v.x.logger, v.v)
                    val packageManager: PackageManager? = context.packageManager

                    // If either the package info or the package manager is null, map2 stays null,
                    // and no sideLoaded entry is added.
                    if (packageInfo != null && packageManager != null) {
                        packageName = packageInfo.packageName
                        val installerPackageName: String? =
                            packageManager.getInstallerPackageName(packageName)
                        map2 = HashMap()
                        // A known installer marks the app as not side-loaded and names the store;
                        // a null installer marks it as side-loaded.
                        if (installerPackageName != null) {
                            map2.put("isSideLoaded", "false")
                            map2.put("installerStore", installerPackageName)
                        } else {
                            map2.put("isSideLoaded", "true")
                        }
                    }
                } catch (illegalArgumentException: IllegalArgumentException) {
                    // Logged at DEBUG only; packageName is still null here if the exception came
                    // before it was assigned.
                    v.x.logger.c(
                        SentryLevel.DEBUG,
                        "%s package isn't installed.",
                        packageName
                    )
                }
                if (map2 != null) {
                    map.put("sideLoaded", map2)
                }
                return map
            }
            2 -> {
                val u: NewChatStrategy = this.u as NewChatStrategy
                // Throws IllegalArgumentException when the draft text is null.
                return requireNotNull(u.draftText)
            }
            else -> {
                val u: AppSettingsHolder = this.u as AppSettingsHolder
                val settingsRepository: SettingsRepository = u.settingsRepository

                // The counter reads as 0 when the key has never been written.
                val counter = settingsRepository.prefs.sharedPreferences.getInt("every_day_app_enter_counter_key", 0)

                // Counts whole days between the stored last-show time and now; toDays truncates,
                // so 27 days and 23 hours counts as 27.
                val daysFromLastShowDay: Int = Duration.between(
                    dateTimeFromMillis(
                        settingsRepository.prefs.read(
                            "last_in_app_review_show_date_key",
                            null
                        )
                    ),
                    LocalDateTime.now()
                ).toDays().toInt()
                // Both conditions must hold; for example, 30 days with a counter of 3 gives true,
                // while 30 days with 4 gives false.
                val result = daysFromLastShowDay >= 28 && counter == 3
                return result
            }
        }
        // Reached only after branch 0, which produces no result.
        return null
    }
}

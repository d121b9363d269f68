package platform

import android.os.Build

/** The device's Android version checks the arbitration screen's file previews make. */
object SdkVersion {

    /** ImageDecoder came with Android 9 (API 28); older devices decode through MediaStore. */
    fun supportsImageDecoder(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
}

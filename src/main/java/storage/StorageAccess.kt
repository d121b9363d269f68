package storage

import android.os.Build

/** Whether a file can be written to the shared Downloads without a storage permission. */
object StorageAccess {
    /** From Android 10 files go to the Downloads through MediaStore, which needs no permission. */
    fun canWriteWithoutPermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

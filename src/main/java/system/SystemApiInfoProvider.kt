package system

import android.os.Build
import app.events2.ScrollCapabilities

/**
 * The system API information the app publishes at start ([SystemApiInfo], read through
 * [app.events2.ScrollCapabilityProvider]): whether the device's Android version has the API a caller
 * needs. canScrollVertically: MediaStore's downloads collection (Android 10, PdfDownloadSaver);
 * canScrollRight: the typed Bundle.getParcelable (Android 13, ReviewsAndQuestionsFragment). No
 * caller asks the other three, which answer false.
 */
class SystemApiInfoProvider : ScrollCapabilities {

    override fun canScrollUp(): Boolean = false

    override fun canScrollDown(): Boolean = false

    override fun canScrollLeft(): Boolean = false

    override fun canScrollRight(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    override fun canScrollVertically(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

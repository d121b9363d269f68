/*
 * Hosts the auth WebView fragment on a full screen with its close button shown. It turns the
 * fragment's single success-or-failure report into an activity result and then finishes.
 */
package ru.renlero.id.auth

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import ru.renlero.seller_app.R

internal class AuthWebViewActivity : AppCompatActivity(), AuthWebViewResultCallback {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, and its root must be a FrameLayout or the cast
        // below throws ClassCastException.
        val rootView = layoutInflater.inflate(R.layout.fragment_container, null, false)
            ?: throw NullPointerException("rootView")
        setContentView(rootView as FrameLayout)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = AuthWebViewFragment().apply {
                arguments = bundleOf(AuthWebViewFragment.KEY_SHOW_TOOLBAR to true)
            }
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

    /**
     * Success gives RESULT_OK and anything else RESULT_CANCELED, and finishing at once returns
     * control to the caller.
     */
    override fun onResult(success: Boolean) {
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }
}

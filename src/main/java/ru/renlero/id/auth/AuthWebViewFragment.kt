/*
 * Shows the web sign-in page in a WebView and reports one boolean outcome to whichever parent
 * fragment or activity implements the result callback. onViewCreated builds the sign-in URL from
 * the shared config and installs an AuthWebViewClient, whose three callbacks drive the view state.
 * A load start hides the page behind a spinner, a load finish reveals either the page or the error
 * view, and reaching the return URL reports success. The close button reports failure, and the
 * error view's refresh button reloads the page, which restarts that cycle.
 */
package ru.renlero.id.auth

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import ru.renlero.id.core.OzonId
import ru.renlero.seller_app.R
import xj.AuthWebViewBinding

internal class AuthWebViewFragment : Fragment() {

    private lateinit var binding: AuthWebViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_auth_web_view, null, false)

        // Looks up a required child view, failing with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // If any of these four views is missing, creating the view fails here rather than at first
        // use.
        val closeImageView = requireChild<ImageView>(R.id.closeImageView)
        val loadingFrameLayout = requireChild<FrameLayout>(R.id.loadingFrameLayout)
        val webView = requireChild<WebView>(R.id.webView)
        val webViewErrorStateView = requireChild<WebViewErrorStateView>(R.id.webViewErrorStateView)
        // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
        binding = AuthWebViewBinding(
            view as ConstraintLayout,
            closeImageView,
            loadingFrameLayout,
            webView,
            webViewErrorStateView
        )
        // If the arguments or the key are missing, the close button stays visible.
        binding.closeImageView.isVisible = arguments?.getBoolean(KEY_SHOW_TOOLBAR, true) ?: true
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is lateinit, so this needs onCreateView to have run. The WebView is stopped
        // and destroyed before the view hierarchy is released.
        val webView = binding.webView
        webView.stopLoading()
        webView.destroy()

        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = AuthWebViewClient(
            onAuthSuccess = ::onAuthSuccess,
            onPageLoadingStarted = ::onPageLoadingStarted,
            onPageLoadingFinished = ::onPageLoadingFinished
        )
        val environment = OzonId.requireConfig().environment
        // Uri.Builder percent-encodes each value. The return URL sent here as returnUrl is the
        // same string the client later compares against to detect success.
        val uri = Uri.parse(environment.getWebViewAuthUrl()).buildUpon()
            .appendQueryParameter("returnUrl", environment.getWebViewSuccessAuthReturnUrl())
            .appendQueryParameter("platform", "android")
            .appendQueryParameter("client", OzonId.requireConfig().appId)
            .toString()
        webView.loadUrl(uri)

        binding.closeImageView.setOnClickListener {
            reportResult(false)
        }
        // The error view is hidden first. Then reload fires onPageStarted, which shows the spinner
        // until the next finish decides what to show.
        binding.webViewErrorStateView.refreshButtonClickListener = {
            binding.webViewErrorStateView.isVisible = false
            binding.webView.reload()
        }
    }

    private fun reportResult(success: Boolean) {
        val parentFragment = parentFragment
        val activity = activity

        // When the fragment is detached, there is no one to notify and the result is dropped
        // silently.
        if (parentFragment == null && activity == null) {
            return
        }

        // A parent fragment that implements the callback takes precedence over the activity. If
        // neither implements it, this throws IllegalStateException.
        val callback = when {
            parentFragment is AuthWebViewResultCallback -> parentFragment
            activity is AuthWebViewResultCallback -> activity
            else -> throw IllegalStateException("parentFragment or activity should implement AuthWebViewResultCallback")
        }
        callback.onResult(success)
    }

    private fun onAuthSuccess() {
        // The cast needs the shared cookie handler to be a WebViewCookieHandler, or it throws
        // ClassCastException. The success report is queued on that handler's executor instead of
        // running on the calling thread.
        val cookieHandler = OzonId.cookieHandler.value as WebViewCookieHandler
        cookieHandler.executor.submit {
            reportResult(true)
        }
    }

    private fun onPageLoadingStarted() {
        // The page stays hidden during a load, so a page that fails to load is never revealed.
        binding.webView.isVisible = false
        binding.loadingFrameLayout.isVisible = true
    }

    private fun onPageLoadingFinished(errorType: WebViewErrorType?) {
        binding.loadingFrameLayout.isVisible = false
        // On error, the WebView stays hidden from the load start and the error view is shown.
        // Otherwise the page is revealed.
        if (errorType != null) {
            binding.webViewErrorStateView.setError(errorType)
            binding.webViewErrorStateView.isVisible = true
        } else {
            binding.webView.isVisible = true
        }
    }

    companion object {
        const val KEY_SHOW_TOOLBAR = "KEY_SHOW_TOOLBAR"
    }
}

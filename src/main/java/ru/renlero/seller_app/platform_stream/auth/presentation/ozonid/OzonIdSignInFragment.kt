/*
 * Hosts an AuthWebViewFragment as a child, hands its boolean result to the previous navigation
 * destination, then pops itself. A back press reports false.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.ozonid

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.renlero.id.auth.AuthWebViewFragment
import ru.renlero.id.auth.AuthWebViewResultCallback
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.navigation.commands.BooleanNavResult
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback

class OzonIdSignInFragment : Fragment(R.layout.fragment_container), AuthWebViewResultCallback {

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		addBackPressedCallback {
			onResult(false)
		}
		// The child is added only on first creation, because after recreation the fragment manager
		// restores it.
		if (savedInstanceState == null) {
			childFragmentManager.beginTransaction()
				.replace(
					R.id.fragment_container,
					AuthWebViewFragment(),
				)
				.commit()
		}
	}

	/**
	 * The result is stored under "auth-result" before popping. With no previous entry it is
	 * dropped, but the pop still runs.
	 */
	override fun onResult(result: Boolean) {
		findNavController()
			.previousBackStackEntry
			?.savedStateHandle
			?.set("auth-result", BooleanNavResult(result))
		findNavController().popBackStack()
	}
}

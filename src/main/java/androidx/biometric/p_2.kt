package androidx.biometric

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The app's merged helper that its fragments call as `p_2.r(this)`: the fragment's NavController. */
object p_2 {

    @JvmStatic
    fun r(fragment: Fragment): NavController = fragment.findNavController()
}

// Stand-in for Anko's fragment helper startActivityForResult (anko-support-v4), which no public
// registry serves; here on the androidx Fragment that the app uses.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Starts activity T for a result from this fragment; unlike Anko's version, this stub accepts no
 * extra intent parameters.
 */
inline fun <reified T : Activity> Fragment.startActivityForResult(requestCode: Int) {
    startActivityForResult(Intent(requireContext(), T::class.java), requestCode)
}

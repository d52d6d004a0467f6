/*
 * Shows the PremiumHelper rate dialog for the fragment's host activity, launched in that
 * activity's lifecycleScope; it returns without effect when the context is not an
 * AppCompatActivity.
 */
package app.music.fragments

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import android.util.Log
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.launch

suspend fun HappyMomentCoroutine(fragment: MusicNowPlayingFragment) {
    val activity = fragment.context as? AppCompatActivity ?: return

    Log.d("PremiumHelper", "onHappyMoment: Activity=" + activity.javaClass.simpleName)

    val helper = PremiumHelper.getInstance()

    activity.lifecycleScope.launch {
        helper.tryShowRateDialog(activity, null)
    }

}

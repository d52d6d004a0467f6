package app.music.fragments

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.premium.PremiumHelper
import kotlinx.coroutines.launch
import logging.Logger

suspend fun HappyMomentCoroutine(fragment: MusicNowPlayingFragment) {
    val activity = fragment.context as? AppCompatActivity ?: return

    Logger.d("onHappyMoment: Activity=%s", activity.javaClass.simpleName)

    val helper = PremiumHelper.get()

    // Uses the activity's lifecycleScope, so the dialog attempt is cancelled when the activity is
    // destroyed.
    activity.lifecycleScope.launch {
        helper.tryShowRateDialog(activity, launchCallback = null)
    }

}

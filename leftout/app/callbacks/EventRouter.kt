// Cut from app/callbacks/EventRouter.kt: R8-merged library internals (AppLovin/Yandex ExoPlayer, Firebase remote config, PremiumHelper UI, gms ads; also app kinds 3 and 8, whose dialog/fragment adapters are private or missing), constructed by no app code; kept aside, not compiled.
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultCallback
import androidx.preference.Preference
import app.multiselect.VideoPlaylistsDialog
import app.music.fragments.AllMusicFoldersFragment
import app.premium.DelegatingAdapter
import bundles.BundleHandler
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.yandex.mobile.ads.impl.bx0
import compat.InsetsListener
import compat.ViewCompatHelper
import compat.WindowInsetsState
import deferred.DeferredHandler
import graphics.InsetValues
import observers.ObserverFunction
import settings.SettingsFragment
) : app.player.PlayerListener<Any?>,
    SuccessContinuation<Any?, Any?>,
    Preference.OnPreferenceClickListener,
    ActivityResultCallback<Any?>,
    com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    bx0.b_2,
    BundleHandler,
    OnUserEarnedRewardListener,
    InsetsListener {
    override fun a(bx: bx0, i: Int) {
        com.yandex.mobile.ads.exo.offline.c_2.a(target as com.yandex.mobile.ads.exo.offline.c_2, bx, i)
    }

    override fun onActivityResult(result: Any?) {
        val reward = result as Int?
        val dialog: PendingAction = target as PendingAction

        // Only this result code runs the pending action.
        if (reward != null && reward == 1347566) {
            dialog.invoke()
        }
    }

    override fun onApplyInsets(v: View, insets: WindowInsetsState): WindowInsetsState {
        val compat: WindowInsetsState.Impl = insets.impl
        val navInset: InsetValues = compat.getInsets(-1)
        val emptyInsets: InsetValues = InsetValues.NONE

        // The margin changes only when there is a nonempty inset or a display cutout. Otherwise
        // the listener stays attached and waits for the next dispatch.
        if ((navInset != emptyInsets)
            || (compat.getInsetsIgnoringVisibility(-9) != emptyInsets)
            || (compat.getCutout() != null)
        ) {
            val bottomSheet = target as View
            // Removing the listener means the margin is set only once. Later inset changes do not
            // move the text again.
            ViewCompatHelper.Listeners.setInsetsListener(bottomSheet, null)

            val exitText = bottomSheet.findViewById<View>(R.id.confirm_exit_text)
            val lp: LinearLayout.LayoutParams = exitText.layoutParams as LinearLayout.LayoutParams

            // The margin copies the bottom value of these insets. For example, a bottom of 48 px
            // gives a 48 px margin.
            lp.bottomMargin = compat.getInsets(7).bottom
            // Assigning the params again is what makes the view request a new layout with the
            // margin.
            exitText.layoutParams = lp
        }

        // The insets are returned unchanged, so they still reach other views.
        return insets
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as SettingsFragment

        val config = fragment.config
        if (config != null) {
            val data = config.deleteAccountData
            if (data != null) {
                fragment.deleteAccountLauncher.b(data)
            }
        }

        // The click is always reported as handled, even when config or its data is null and
        // nothing is launched.
        return true
    }

    override fun handle(bundle: Bundle?) {
        val adapter: DeferredHandler = target as DeferredHandler
        adapter.bundleHandler.handle(bundle)
    }

    override fun invoke(arg: Any?) {
        // Kinds 0 and 1 forward a single player state to the listener. Every other kind is
        // forwarded to P.
        when (kind) {
            0 -> (arg as VideoPlayer.Listener).onPlaybackStateChanged((target as PlaybackInfo).playbackState)
            1 -> (arg as VideoPlayer.Listener).onMediaMetadataChanged((target as PlayerImpl.ComponentListener).`this$0`.mediaMetadata)
            else ->
                com.applovin.exoplayer2.a.a_2.P(
                    target as com.applovin.exoplayer2.a.b_2.a_2,
                    arg as com.applovin.exoplayer2.a.b_2
                )
        }
    }

            3 -> {
                val videos = value as List<ModelPlaylistVideo>?
                val dlg = dialog as VideoPlaylistsDialog

                dlg.adapter?.also {
                    // A null value or a list that is not an ArrayList throws here. If the adapter
                    // is null, the update is dropped.
                    it.videos = videos as ArrayList<ModelPlaylistVideo>
                    it.notifyDataSetChanged()
                }
            }
            }
            8 -> {
                val musics = value as List<ModelMusic>?
                val fragment = dialog as AllMusicFoldersFragment

                fragment.adapter?.also {
                    it.musics = musics as ArrayList<ModelMusic>
                    it.notifyDataSetChanged()
                }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val amount: Int = rewardItem.amount
        val adapter: DelegatingAdapter = this.target as DelegatingAdapter
        adapter.onRewardEarned(amount)

    override fun then(result: Any?): Task<Any?> {
        // The incoming result is ignored. The task is already complete and holds `target`.
        return Tasks.forResult<Any?>(this.target as com.google.firebase.remoteconfig.internal.a_2.a_3)
    }
}

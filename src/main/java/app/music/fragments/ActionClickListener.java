/*
 * Handles clicks for the now-playing fragment, and the action code given at construction picks the
 * behaviour. Action 0 builds a NowPlayingDbCoroutine for the fragment and passes it to H_2.e
 * together with E_2.a(T_2.b). Every other action sends a broadcast whose action string is "8"
 * through the fragment's activity. When that activity is an AppCompatActivity, the branch also
 * passes its simple class name to na.a_2.a, sets premiumHelper.l.h to true, and passes a w_2 built
 * from 500, the helper and the activity to H_2.e.
 */
package app.music.fragments;

import D7.w_2;

import D9.E_2;
import D9.H_2;
import D9.T_2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.zipoapps.premiumhelper.util.O_2;

import q8.l_2;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 takes the first case and any other value takes the default
     * case.
     */
    public final int action;
    public final MusicNowPlayingFragment is;

    public ActionClickListener(MusicNowPlayingFragment nowPlayingFragment, int i) {
        this.action = i;
        this.is = nowPlayingFragment;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity appCompatActivity;
        switch (this.action) {
            case 0:
                MusicNowPlayingFragment musicNowPlayingFragment = this.is;
                l_2.f(musicNowPlayingFragment, "this$0");
                H_2.e(E_2.a(T_2.b), null, new NowPlayingDbCoroutine(musicNowPlayingFragment, null), 3);
                return;
            default:
                MusicNowPlayingFragment musicNowPlayingFragment2 = this.is;
                l_2.f(musicNowPlayingFragment2, "this$0");
                Intent intent = new Intent();
                intent.setAction("8");
                Context context = musicNowPlayingFragment2.getActivity();
                // getActivity returns null once the fragment is detached, so in that state the
                // broadcast is skipped instead of throwing.
                if (context != null) {
                    context.sendBroadcast(intent);
                }
                FragmentActivity activity = musicNowPlayingFragment2.getActivity();
                // A detached fragment or a host that is not an AppCompatActivity leaves
                // appCompatActivity null, and the rest of this branch is then skipped.
                if (activity instanceof AppCompatActivity) {
                    appCompatActivity = (AppCompatActivity) activity;
                } else {
                    appCompatActivity = null;
                }
                if (appCompatActivity != null) {
                    na.a_2.a("onHappyMoment: Activity=%s", appCompatActivity.getClass().getSimpleName());
                    D7.n_2.z.getClass();
                    D7.n_2 premiumHelper = D7.n_2.a_2.a();
                    premiumHelper.l.h = true;
                    H_2.e(O_2.H(appCompatActivity), null, new w_2(500, premiumHelper, appCompatActivity, -1, null, null), 3);
                    return;
                }
                return;
        }
    }
}

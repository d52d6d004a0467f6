package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.home.ReceiverCompat;

/**
 * Base of the app-layer screens (the video tabs, the audio tabs and the menu). A subclass names its
 * layout in getLayoutId(); onCreateView inflates it.
 *
 * Back: MainActivity asks canHandleBack() and then lets the fragment go back. handleBack() answers
 * whether the fragment can consume back, onBackPress() does it. By default both follow the nested
 * hooks canGoBack() and resetToRoot().
 *
 * While the view exists, the fragment listens for the app's broadcasts: "notify" (extra "islist")
 * switches list/grid through updateLayoutManager, "13" (sort settings changed) calls showInParent,
 * "19" (library rescanned or renamed) and "22" (library changed) call refresh.
 */
public abstract class BaseFragment extends Fragment {

    private BroadcastReceiver refreshReceiver;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent != null ? intent.getAction() : null;
                    if ("notify".equals(action)) {
                        updateLayoutManager(intent.getBooleanExtra("islist", true));
                    } else if ("13".equals(action)) {
                        showInParent();
                    } else if ("19".equals(action) || "22".equals(action)) {
                        refresh();
                    }
                } catch (Exception ignored) {
                }
            }
        };
        IntentFilter filter = new IntentFilter("notify");
        filter.addAction("13");
        filter.addAction("19");
        filter.addAction("22");
        ReceiverCompat.registerReceiverCompat(requireActivity(), receiver, filter);
        this.refreshReceiver = receiver;
    }

    @Override
    public void onDestroyView() {
        BroadcastReceiver receiver = this.refreshReceiver;
        if (receiver != null) {
            try {
                requireActivity().unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
        }
        this.refreshReceiver = null;
        super.onDestroyView();
    }

    /** MainActivity: true when this fragment consumes the back press (then it calls onBackPress). */
    public final boolean canHandleBack() {
        return handleBack();
    }

    /** Whether back is consumed here; a host fragment asks its current page. */
    public boolean handleBack() {
        return canGoBack();
    }

    /** Goes back one level; called only after handleBack() returned true. */
    public void onBackPress() {
        resetToRoot();
    }

    /** A fragment with its own nested levels answers whether it is below its root. */
    public boolean canGoBack() {
        return false;
    }

    /** Returns a nested fragment to its root level. */
    public void resetToRoot() {
    }

    /** "notify": the list/grid preference changed; list fragments swap their layout manager. */
    public void updateLayoutManager(boolean listView) {
    }

    /** "13": the sort settings changed; list fragments rebuild themselves in the new order. */
    public void showInParent() {
    }

    /** "19"/"22": the library changed; list fragments load their data again. */
    public void refresh() {
    }
}

/*
 * Dialog for the sleep timer. onCreateView inflates the layout, binds the minute and second
 * inputs, the status text and four buttons, and attaches to each button a listener built with this
 * fragment and a small integer. The status text reads SleepTimerTask.sleepEndTime: -1 means no
 * timer is pending and leaves it blank, and any other value is shown as a clock time under a
 * label. The getters expose the two inputs and throw if onCreateView has not run yet.
 */
package com.ixronor.mkvvideoplayer.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixronor.mkvvideoplayer.R;

import java.text.SimpleDateFormat;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.MenuClickListener;
import app.ui.listeners.MultiClickListener;

public final class SleepTimerFragment extends androidx.fragment.app.DialogFragment {

    /**
     * All the view fields below are null until onCreateView assigns them, and they are replaced
     * each time the view is recreated.
     */
    public View btnCancel;

    public View btnIncrease;

    public View btnDecrease;

    public View btnSet;

    public TextView tvSleepingTime;

    public EditText edSeconds;

    public EditText edMinutes;

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated against the container but not attached to it, because the returned view is
        // attached by the fragment framework.
        final View inflate = layoutInflater.inflate(2131558509, viewGroup, false);
        // Each lookup is checked right away, so a layout missing one of these ids fails here
        // rather than at the first click.
        final View viewById = inflate.findViewById(R.id.ed_seconds);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        edSeconds = (EditText)viewById;
        final View viewById2 = inflate.findViewById(R.id.ed_minutes);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        edMinutes = (EditText)viewById2;
        final View viewById3 = inflate.findViewById(R.id.tv_sleeping_time);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        tvSleepingTime = (TextView)viewById3;
        final View viewById4 = inflate.findViewById(R.id.btn_cancel);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        btnCancel = viewById4;
        final View viewById5 = inflate.findViewById(R.id.btn_set);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        btnSet = viewById5;
        final View viewById6 = inflate.findViewById(R.id.btn_increase);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
        btnIncrease = viewById6;
        final View viewById7 = inflate.findViewById(R.id.btn_decrease);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewById7, "findViewById(...)");
        btnDecrease = viewById7;
        // The field was assigned just above, so this check cannot throw on this path.
        final View btnSet = this.btnSet;
        if (btnSet == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btnSet");
            throw null;
        }
        // Set, increase, decrease and cancel each get a listener object that holds this fragment
        // and the integer passed with it.
        btnSet.setOnClickListener((View.OnClickListener)new ActionClickListener(this, 0));
        final View btnIncrease = this.btnIncrease;
        if (btnIncrease == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btnIncrease");
            throw null;
        }
        btnIncrease.setOnClickListener((View.OnClickListener)new MenuClickListener(this, 0));
        final View btnDecrease = this.btnDecrease;
        if (btnDecrease == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btnDecrease");
            throw null;
        }
        btnDecrease.setOnClickListener((View.OnClickListener)new ClickDispatcher(this, 0));
        final View btnCancel = this.btnCancel;
        if (btnCancel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btnCancel");
            throw null;
        }
        btnCancel.setOnClickListener((View.OnClickListener)new MultiClickListener(this, 1));
        // -1 is the "no timer" value; SleepTimerTask sets it in its static initializer and again
        // when the timer fires.
        long endTime = SleepTimerTask.sleepEndTime;
        // When the value is -1 the text is cleared, so a dialog opened after the timer fired shows
        // no stale time.
        if (endTime == -1L) {
            final TextView tvSleepingTime = this.tvSleepingTime;
            if (tvSleepingTime == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvSleepingTime");
                throw null;
            }
            tvSleepingTime.setText((CharSequence)"");
        }
        else {
            // Formats with a 12-hour clock and an AM/PM marker in the device's default time zone
            // and locale, e.g. an end time of 22:05:30 shows as "10:05:30 PM".
            final String format = new SimpleDateFormat("hh:mm:ss a").format(endTime);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            final TextView tvSleepingTime3 = this.tvSleepingTime;
            if (tvSleepingTime3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvSleepingTime");
                throw null;
            }
            // The label string sits above the formatted end time, split by a newline.
            tvSleepingTime3.setText((CharSequence)(this.getString(2131886730) + '\n' + format));
        }
        return inflate;
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreateView has bound the
     * minutes input.
     */
    public final EditText getEdMinutes() {
        EditText edMinutes = this.edMinutes;
        if (edMinutes == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("edMinutes");
            throw null;
        }
        return edMinutes;
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreateView has bound the
     * seconds input.
     */
    public final EditText getEdSeconds() {
        EditText edSeconds = this.edSeconds;
        if (edSeconds == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("edSeconds");
            throw null;
        }
        return edSeconds;
    }
}

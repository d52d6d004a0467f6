package com.ixronor.mkvvideoplayer.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixronor.mkvvideoplayer.R;

import java.text.SimpleDateFormat;

import listeners.DecreaseTimerListener;
import listeners.IncreaseTimerListener;
import listeners.SetTimerListener;
import listeners.ViewClickListener;

/**
 * A dialog for setting, changing or cancelling the sleep timer. It shows the pending end time from
 * SleepTimerTask.sleepEndTime.
 */
public final class SleepTimerFragment extends androidx.fragment.app.l_2 {

    public View btnCancel;

    public View btnIncrease;

    public View btnDecrease;

    public View btnSet;

    public TextView tvSleepingTime;

    public EditText edSeconds;

    public EditText edMinutes;

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        q8.l_2.f(layoutInflater, "inflater");
        final View inflate = layoutInflater.inflate(2131558509, viewGroup, false);
        final View viewById = inflate.findViewById(R.id.ed_seconds);
        q8.l_2.e(viewById, "findViewById(...)");
        edSeconds = (EditText)viewById;
        final View viewById2 = inflate.findViewById(R.id.ed_minutes);
        q8.l_2.e(viewById2, "findViewById(...)");
        edMinutes = (EditText)viewById2;
        final View viewById3 = inflate.findViewById(R.id.tv_sleeping_time);
        q8.l_2.e(viewById3, "findViewById(...)");
        tvSleepingTime = (TextView)viewById3;
        final View viewById4 = inflate.findViewById(R.id.btn_cancel);
        q8.l_2.e(viewById4, "findViewById(...)");
        btnCancel = viewById4;
        final View viewById5 = inflate.findViewById(R.id.btn_set);
        q8.l_2.e(viewById5, "findViewById(...)");
        btnSet = viewById5;
        final View viewById6 = inflate.findViewById(R.id.btn_increase);
        q8.l_2.e(viewById6, "findViewById(...)");
        btnIncrease = viewById6;
        final View viewById7 = inflate.findViewById(R.id.btn_decrease);
        q8.l_2.e(viewById7, "findViewById(...)");
        btnDecrease = viewById7;
        // Each view is read back from its field and checked, so none of the listeners is attached
        // to a missing view.
        final View btnSet = this.btnSet;
        if (btnSet == null) {
            q8.l_2.m("btnSet");
            throw null;
        }
        btnSet.setOnClickListener((View.OnClickListener)new SetTimerListener(this, 0));
        final View btnIncrease = this.btnIncrease;
        if (btnIncrease == null) {
            q8.l_2.m("btnIncrease");
            throw null;
        }
        btnIncrease.setOnClickListener((View.OnClickListener)new IncreaseTimerListener(this, 0));
        final View btnDecrease = this.btnDecrease;
        if (btnDecrease == null) {
            q8.l_2.m("btnDecrease");
            throw null;
        }
        btnDecrease.setOnClickListener((View.OnClickListener)new DecreaseTimerListener(this, 0));
        final View btnCancel = this.btnCancel;
        if (btnCancel == null) {
            q8.l_2.m("btnCancel");
            throw null;
        }
        btnCancel.setOnClickListener((View.OnClickListener)new ViewClickListener(this, 1));
        long endTime = SleepTimerTask.sleepEndTime;
        // -1 is the "no timer" value set by SleepTimerTask, so the label is cleared.
        if (endTime == -1L) {
            final TextView tvSleepingTime = this.tvSleepingTime;
            if (tvSleepingTime == null) {
                q8.l_2.m("tvSleepingTime");
                throw null;
            }
            tvSleepingTime.setText((CharSequence)"");
        }
        else {
            // The end time is formatted as a 12-hour clock with AM/PM in the default locale and
            // time zone, for example "10:05:30 PM".
            final String format = new SimpleDateFormat("hh:mm:ss a").format(endTime);
            q8.l_2.e(format, "format(...)");
            final TextView tvSleepingTime3 = this.tvSleepingTime;
            if (tvSleepingTime3 == null) {
                q8.l_2.m("tvSleepingTime");
                throw null;
            }
            tvSleepingTime3.setText((CharSequence)(this.getString(2131886730) + '\n' + format));
        }
        return inflate;
    }

    /**
     * Valid only after onCreateView has assigned the field.
     */
    public final EditText getEdMinutes() {
        EditText edMinutes = this.edMinutes;
        if (edMinutes == null) {
            q8.l_2.m("edMinutes");
            throw null;
        }
        return edMinutes;
    }

    /**
     * Valid only after onCreateView has assigned the field.
     */
    public final EditText getEdSeconds() {
        EditText edSeconds = this.edSeconds;
        if (edSeconds == null) {
            q8.l_2.m("edSeconds");
            throw null;
        }
        return edSeconds;
    }
}

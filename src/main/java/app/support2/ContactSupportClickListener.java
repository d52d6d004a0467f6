/*
 * On each click, builds a ContactSupportActivity.SubmitRequestCoroutine from the activity and from
 * the subject and body captured at construction. It passes the coroutine, with the activity's
 * lifecycle scope, to BuildersKt.e.
 */
package app.support2;

import android.view.View;

import com.zipoapps.premiumhelper.ui.support.ContactSupportActivity;
import com.zipoapps.premiumhelper.util.ScopeUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

public final class ContactSupportClickListener implements View.OnClickListener {

    public final String body;

    public final ContactSupportActivity activity;

    public final String subject;

    /**
     * The second argument becomes subject and the third becomes body, so swapping them swaps the
     * fields.
     */
    public ContactSupportClickListener(ContactSupportActivity contactSupportActivity, String str, String str2) {
        this.activity = contactSupportActivity;
        this.subject = str;
        this.body = str2;
    }

    @Override
    public final void onClick(View view) {
        int marker = ContactSupportActivity.initMarker;
        ContactSupportActivity contactSupportActivity = this.activity;
        Intrinsics.f(contactSupportActivity, "this$0");
        String str = this.subject;
        // A new coroutine object is built on every click; nothing here blocks repeated clicks.
        BuildersKt.e(ScopeUtils.getLifecycleScope(contactSupportActivity), null, new ContactSupportActivity.SubmitRequestCoroutine(contactSupportActivity, str, this.body, null), 3);
    }
}

package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import android.content.Intent
import com.almetor.vionapp.core.database.TransactionListener

class MoveMusicsListener2(private val context: Activity) : TransactionListener {
    override fun onSuccess() {
        // Signals success to receivers of action "22". The intent carries no extras.
        context.sendBroadcast(Intent("22"))
    }
}

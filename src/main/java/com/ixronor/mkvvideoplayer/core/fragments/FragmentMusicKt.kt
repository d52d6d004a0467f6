/*
 * Registers a broadcast receiver from a BrowserApp, an Activity or a Service, using one identical
 * extension for each type. On API 33 (TIRAMISU) and newer, the receiver is registered with
 * RECEIVER_NOT_EXPORTED, so it receives no broadcasts from other apps. Older versions use the
 * two-argument overload, which takes no such flag.
 */
@file:JvmName("FragmentMusicKt")

package com.ixronor.mkvvideoplayer.core.fragments

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import com.ixronor.mkvvideoplayer.BrowserApp

fun BrowserApp.myRegisterReceiver(broadcastReceiver: BroadcastReceiver?, filter: IntentFilter) {
    // The three-argument overload with export flags exists only from API 33.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
        registerReceiver(broadcastReceiver, filter)
    }
}
fun Activity.myRegisterReceiver(broadcastReceiver: BroadcastReceiver?, filter: IntentFilter) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
        registerReceiver(broadcastReceiver, filter)
    }
}

fun Service.myRegisterReceiver(broadcastReceiver: BroadcastReceiver?, filter: IntentFilter) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
        registerReceiver(broadcastReceiver, filter)
    }
}

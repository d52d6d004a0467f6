/*
 * Starts a flexible in-app update when Play reports one available and allows that type, and
 * otherwise does nothing. As a Kotlin function type, an instance can be passed wherever an
 * (AppUpdateInfo) -> Unit callback is expected.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class CheckUpdatesHandler(private val appUpdateManager: AppUpdateManager, private val activity: Activity) : (AppUpdateInfo) -> Unit {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        // Both checks must pass. If an update is available but only immediate updates are allowed,
        // no flow starts.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        activity,
                        CONTRACT.APP_UPDATE_REQUEST
                )
            } catch (ex: Exception) {
                // Any exception from starting the flow is caught here and logged, then rateNow is
                // called.
                ex.printStackTrace()
                NixonUtils.rateNow(activity)
            }
        }
    }
}

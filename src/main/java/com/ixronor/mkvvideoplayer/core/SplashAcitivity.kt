package com.ixronor.mkvvideoplayer.core

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Observer
import com.anthonycr.grant.PermissionsManager
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.databinding.ActivitySplashBinding

/**
 * Splash screen that requests storage or media permissions, starts the library scan once they are
 * granted, then hands off to MainActivity.
 */
class SplashAcitivity : MediaBaseActivity() {
    lateinit var binding : ActivitySplashBinding
    private val PERMISSION_REQUEST_CODE = 323

    companion object {
        val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        /**
         * Used from Android 13 (TIRAMISU) on, where media permissions take the place of the
         * storage pair; POST_NOTIFICATIONS is asked for with them.
         */
        val REQUIRED_PERMISSIONS_13 = arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS
        )

        /** The media permissions alone, which the scan needs; a denied notification permission does not hold the app back. */
        val MEDIA_PERMISSIONS_13 = REQUIRED_PERMISSIONS_13.copyOfRange(0, 3)

        interface ScanCompleteListener {
            fun onScanCompleted()
        }

        fun hasAllPerms(context: Context, requiredPermissions: Array<String>): Boolean {
            // Use the PermissionsManager to check if all required permissions are granted
            return PermissionsManager.getInstance().hasAllPermissions(context, requiredPermissions)
        }
    }
    private fun askForPermissionsInSettings() {
        val acitivity = this
            NixonUtils.displayHintDialog(
                this,
                "Permissions are required",
                "For ${getString(R.string.app_name)} to play videos and songs, you need to grant STORAGE access permissions to it.\n\nready to do that? Please allow file STORAGE permissions to ${getString(R.string.app_name)} in the settings",
                "Go to settings"
            ) { di, i ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A "package" URI opens this app's own details page in settings.
                    data = Uri.fromParts("package", acitivity.packageName, null)
                }
                startActivityForResult(intent, PERMISSION_REQUEST_CODE)
            }


    }

    private fun launchActivity() {
        // The 100 ms delay runs on the main looper. finish() runs even when MainActivity is not
        // started, so the splash always closes.
        Handler(mainLooper).postDelayed({
            if (!isFinishing) {
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        }, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After returning from settings, the storage pair (the media permissions from Android 13 on)
        // is checked; if it is missing, the splash stays open with no further prompt.
        if (requestCode==PERMISSION_REQUEST_CODE && PermissionsManager.getInstance().hasAllPermissions(this,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) MEDIA_PERMISSIONS_13 else REQUIRED_PERMISSIONS)) {
                Loader.scanLibrary(applicationContext)
                launchActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Requested without checking first; if the permissions are already granted, the result
            // still arrives in onRequestPermissionsResult, which continues the flow.
            requestPermissions(REQUIRED_PERMISSIONS_13,PERMISSION_REQUEST_CODE)
        } else {
                   // Below M, permissions are granted at install, so the scan starts straight
                   // away.
                   if (!hasAllPerms(this,REQUIRED_PERMISSIONS) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                       requestPermissions(REQUIRED_PERMISSIONS, PERMISSION_REQUEST_CODE)
                   }else{
                       Loader.scanLibrary(this)
                       launchActivity()
                   }
               }

        // The progress bar is shown only while the scan reports loading; the observer stops with
        // this activity's lifecycle.
        Loader.allVideosIsLoading.observe(this, Observer { isStillLoading ->
            binding.progressBarScanning.visibility = if (isStillLoading) View.VISIBLE else View.GONE

        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Needs only READ_EXTERNAL_STORAGE; the next branch needs the three Android 13 media permissions.
        if (requestCode==PERMISSION_REQUEST_CODE && PermissionsManager.getInstance().hasAllPermissions(this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE)
        )) {
                Loader.scanLibrary(applicationContext)
                launchActivity()

        }else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU &&
            requestCode==PERMISSION_REQUEST_CODE &&
            PermissionsManager.getInstance().hasAllPermissions(this, MEDIA_PERMISSIONS_13)
        ) {
            Loader.scanLibrary(applicationContext)
            launchActivity()
        }
        else {

            // Checks the legacy permissions on every version. When neither needs a rationale,
            // the user is asked to grant them in the app settings.
            if (!shouldShowRequestPermissionRationale(REQUIRED_PERMISSIONS[0]) && !shouldShowRequestPermissionRationale(
                    REQUIRED_PERMISSIONS[1])
            ) {

                // No rationale to show; log the result and point the user to settings
                if (requestCode == PERMISSION_REQUEST_CODE) {
                    NixonUtils.log("onRequestPermissionsResult")
                    askForPermissionsInSettings()
                }

            }else {
                val acitivity = this
                    NixonUtils.displayHintDialog(
                        this,
                        "Permissions are required",
                        "For ${getString(R.string.app_name)} to play videos and songs, you need to grant STORAGE access permissions to it.\n\nready to do that? Please click \"Allow\" in the next screen",
                        "Proceed"
                    ) { di, i ->
                        acitivity.requestPermissions(REQUIRED_PERMISSIONS,PERMISSION_REQUEST_CODE)
                    }



            }

        }
    }
}

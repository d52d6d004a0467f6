/*
 * Shows the same speed dialog as the libVLC version, but for an ExoPlayer. The speed is read from
 * and written to the player's playback parameters. The dialog window is sized from the display,
 * and a reset button and seek bar are wired up. The player's current speed then fills the label
 * and the bar. Each change of the bar passes through setSpeed, which keeps the speed from reaching
 * zero, and through setTextOfTv.
 */
package com.almetor.vionapp.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.media.AudioManager
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.ixronor.mkvvideoplayer.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters

class SpeedDialog(context: Activity, var windowManager: WindowManager?, var exoPlayer: ExoPlayer?) :
    Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_speed)
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val point = Point()
        val display = windowManager?.defaultDisplay
        display?.getSize(point)
        try {
            // The width is 10 * x / 11 in integer math, so a 720 px display gives 654 px.
            this.window?.setLayout(10 * point.x / 11, ViewGroup.LayoutParams.WRAP_CONTENT)
        } catch (ignored: Exception) {
        }

        val seekBar = findViewById<SeekBar>(R.id.seekbar)
        // Progress maps to speed as progress / 100, so this range covers 0.00x to 2.00x.
        seekBar.max = 200

        findViewById<Button>(R.id.btn_reset).setOnClickListener {
            seekBar.progress = 100
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {

                // This also fires for programmatic progress changes, such as the reset button and
                // the initial sync below.
                setSpeed(progress / 100F, exoPlayer)
                setTextOfTv(progress / 100F, findViewById(R.id.tv_speed))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        exoPlayer?.let {

            val speed = it.playbackParameters.speed
            setTextOfTv(speed, findViewById(R.id.tv_speed))
            // The SeekBar clamps progress to its range. A player already at 3.0x gives 300, which
            // becomes 200, and the listener then sets the player to 2.0x.
            seekBar.progress = (speed * 100).toInt()
        }
    }

    fun setSpeed(speed: Float, exoPlayer: ExoPlayer?) {
        // A speed of zero or below is replaced with 0.1, so at progress 0 the label reads 0.00x
        // while the player runs at 0.1x.
        var playBackSp = PlaybackParameters(if (speed <= 0f) 0.1f else speed)
        exoPlayer?.playbackParameters = playBackSp
    }

    fun setTextOfTv(speed: Float, tv: TextView) {
        // Uses the default locale, so the decimal mark may be a comma.
        val sp = String.format("%.2f", speed)
        tv.text = "${sp + "x"}"
    }
}

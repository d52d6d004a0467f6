/*
 * Shows a titleless dialog with a seek bar for changing a libVLC player's playback rate. When it
 * is created it sizes its window from the display and wires a reset button and a seek bar
 * listener. It then reads the player's current rate into the label and the bar. Every progress
 * change goes through setSpeed and setTextOfTv, so the rate and the label stay in step.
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
import org.videolan.libvlc.MediaPlayer

class CustomSpeedDialog(context: Activity, var windowManager: WindowManager?, var exoPlayer: MediaPlayer?) :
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
            // Width is ten elevenths of the display width, so a 1100 px wide display gives a 1000
            // px dialog; height follows the content.
            this.window?.setLayout(10 * point.x / 11, ViewGroup.LayoutParams.WRAP_CONTENT)
        } catch (ignored: Exception) {
        }

        val seekBar = findViewById<SeekBar>(R.id.seekbar)
        // Progress maps to speed as progress / 100, so this range covers 0.00x to 4.00x in steps
        // of 0.01.
        seekBar.max = 400

        findViewById<Button>(R.id.btn_reset).setOnClickListener {
            // Setting progress fires onProgressChanged, which applies rate 1.0 to the player and
            // updates the label.
            seekBar.progress = 100
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {

                // This runs for user drags and for programmatic changes alike, because fromUser is
                // not checked.
                setSpeed(progress / 100F, exoPlayer)
                setTextOfTv(progress / 100F, findViewById(R.id.tv_speed))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        exoPlayer?.let {

            val speed = it.rate
            setTextOfTv(speed, findViewById(R.id.tv_speed))
            // The listener is already attached here, so this assignment also writes the rate back
            // through setSpeed. The conversion truncates: a rate of 0.755 becomes progress 75,
            // which is 0.75x.
            seekBar.progress = (speed * 100).toInt()
        }
    }

    fun setSpeed(speed: Float, exoPlayer: MediaPlayer?) {
        // Does nothing when the player is null; a speed of 0 is passed through unchanged.
        exoPlayer?.rate = speed
    }

    fun setTextOfTv(speed: Float, tv: TextView) {
        // Formats with the default locale to two decimals, for example 1.5 gives "1.50x", or
        // "1,50x" where a comma is the decimal mark.
        val sp = String.format("%.2f", speed)
        tv.text = "${sp + "x"}"
    }
}

/*
 * Drives the now-playing screen for MusicService: the service is started in onStart, bound in
 * onResume and unbound in onStop, and the UI is wired once the binder delivers it. onViewCreated
 * runs first, collecting views through getRefs, showing the stored repeat icon and setting up the
 * sleep timer. Everything that needs the service is set up in onConnected, which clears earlier
 * observers first because binding repeats on each resume. Track info, play state and position flow
 * from the service's LiveData into the views. User actions go out as broadcasts, direct player
 * seeks, the equalizer helper, or a database favourite toggle on an IO coroutine.
 */
package com.ixronor.mkvvideoplayer.tabMusic.fragments

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.SleepTimerDialog
import app.ui.listeners.ActivityDialog as VolumeDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.services.MusicService
import com.ixronor.mkvvideoplayer.tabMusic.dialogs.PropertiesDialogMusic
import com.ixronor.mkvvideoplayer.tabVision.VisionBaseFragment
import com.nasibhaider.roundimageview.RoundCornersImageView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MusicNowPlayingFragment : VisionBaseFragment() {

    private var param1: String? = null
    private var param2: String? = null

    lateinit var btnFavourite: ImageView
    lateinit var tvElapsed: TextView
    lateinit var tvTotal: TextView
    lateinit var tvName: TextView
    lateinit var btnInfo: ImageView
    lateinit var btnShuffle: ImageView
    lateinit var btnSleepTimer: ImageView
    lateinit var btnVolume: ImageView
    lateinit var btnPrevious: ImageView
    lateinit var btnToggle: ImageView
    lateinit var btnNext: ImageView
    lateinit var btnEqualizer: ImageView
    lateinit var seekBar: SeekBar
    var ivLogo: ImageView? = null

    /**
     * -1 is handled like null by the favourite handler: no track seen yet, so the toggle is
     * skipped. It is replaced by the id of each emitted track.
     */
    var currentId: Int? = -1

    private var musicService: MusicService? = null
    /**
     * The mapped LiveData is a new object on each connect, so it is kept here; the next
     * onConnected can then remove its observer.
     */
    private var positionLive: LiveData<*>? = null
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast requires the service's binder to be MusicService.MyBinder.
            val binder = service as MusicService.MyBinder
            musicService = binder.getService()
            onConnected()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only the reference is cleared; observers stay attached until the next onConnected
            // removes them.
            musicService = null
        }

    }

    private fun onConnected() {
        val fragment = this

        NixonUtils.log("SERVICE CONNNECTED")
        // onConnected can run several times for one view, so old observers are removed before new
        // ones are added, to avoid duplicate updates.
        musicService?.isPlaying?.removeObservers(viewLifecycleOwner)
        musicService?.currentMusic?.removeObservers(viewLifecycleOwner)
        musicService?.playbackState?.removeObservers(viewLifecycleOwner)
        positionLive?.removeObservers(viewLifecycleOwner)
        musicService?.isPlaying?.observe(viewLifecycleOwner) {
            if (it) {
                btnToggle.setImageResource((R.drawable.ic_pause))
            } else {
                btnToggle.setImageResource(R.drawable.ic_play)
            }
        }

        // A null track sets the name and total time to null and shows the not-favourite icon, but
        // leaves the seek bar max unchanged.
        musicService?.currentMusic?.observe(viewLifecycleOwner) {
            currentId = it?.id
            tvName.text = it?.name

            tvTotal.text = it?.duration?.let { it1 -> NixonUtils.formatMillis(it1) }

            // The max is the duration in milliseconds, so progress and seekTo share one unit; for
            // example, 180000 allows seek positions from 0 to 180000.
            it?.duration?.let { it1 -> seekBar.max = it1.toInt() }

            NixonUtils.loadGlideWithAudioLogo(
                ivLogo,
                it?.albumArt
            )

            // The listener is re-set on each emission so that the dialog shows the track from that
            // emission.
            btnInfo.setOnClickListener { _ ->
                val dialog = PropertiesDialogMusic(
                    requireActivity() as Activity,
                    activity?.windowManager
                )
                dialog.setItem(it)
                dialog.show()
            }


            if (it != null && it.isFavourite) {
                btnFavourite.setImageResource(R.drawable.ic_favorite)
            } else {
                btnFavourite.setImageResource(R.drawable.ic_not_favourite)
            }


        }

        // The position LiveData is stored before observing so that a later connect can detach it.
        musicService?.position?.map { it.position }?.also { positionLive = it }?.observe(viewLifecycleOwner) { it ->
            seekBar.progress = it.toInt()
            tvElapsed.text = NixonUtils.formatMillis(it)
        }

        try {
            musicService?.playbackState?.observe(viewLifecycleOwner) {
                NixonUtils.log("state changed= " + it)

            }
        } catch (e: Exception) {

        }

        fragment.btnShuffle.setOnClickListener {
            try {
                // Example: a stored 3 becomes 2, and any value outside 1..4 becomes 4.
                var current = NixonUtils.getRepeat(fragment.requireContext())

                // Cycle the mode: 1 (repeat all) -> 4 (off) -> 3 (shuffle) -> 2 (repeat one) -> 1
                current = when (current) {
                    1 -> {
                        4
                    }
                    2 -> {
                        1
                    }
                    3 -> {
                        2
                    }
                    4 -> {
                        3
                    }
                    else -> {
                        4
                    }
                }
                // The new mode is saved before the icon changes; if anything throws, for example
                // requireContext while detached, the exception is swallowed.
                NixonUtils.storeRepeat(fragment.requireContext(), current)


                fragment.setProperIcon(current)
            } catch (e: java.lang.Exception) {

            }


        }


        fragment.btnVolume.setOnClickListener {
            // Guard needed because requireActivity throws when detached.
            if (fragment.activity == null) return@setOnClickListener
            VolumeDialog(fragment.requireActivity() as Activity, fragment.activity?.windowManager).show()

        }



        // The transport buttons do not call the service. They broadcast an intent with a bare
        // action string, which is handled by whatever receiver is registered for that action.
        fragment.btnPrevious.setOnClickListener {
            var intent = Intent()
            intent.action = "9"
            fragment.activity?.sendBroadcast(intent)
        }

        fragment.btnToggle.setOnClickListener {
            var intent = Intent()
            intent.action = "8"
            fragment.activity?.sendBroadcast(intent)
        }

        fragment.btnNext.setOnClickListener {
            var intent = Intent()
            intent.action = "10"
            fragment.activity?.sendBroadcast(intent)
        }


        fragment.btnEqualizer.setOnClickListener {
            if (fragment.activity == null) return@setOnClickListener

            if (fragment.activity != null) {
                var activity = fragment.activity as Activity

                // The session falls back to 0 when there is no service, player or audio component.
                val session = fragment.musicService?.player?.audioComponent?.audioSessionId ?: 0

                NixonUtils.openEqualizer(activity, session)
            }
        }

        fragment.btnFavourite.setOnClickListener {

            CoroutineScope(Dispatchers.IO).launch {
                // The checks run inside the coroutine, at the moment the IO block executes rather
                // than at the click.
                if (fragment.context == null || fragment.currentId == null || fragment.currentId == -1) return@launch

                NixonUtils.log("context is not null, current id is " + fragment.currentId)

                // Toggles the flag in the database by track id; this listener does not touch the
                // icon.
                NixonDatabase.getInstance(fragment.requireContext()).getDAO().toggleFavouriteMusic(
                    fragment.currentId!!
                )
            }


        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Without the fromUser filter, progress set by the position observer would make
                // the player seek to where it already is.
                if (fromUser) {
                    musicService?.player?.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    override fun canGoBack(): Boolean {
        return false
    }

    override fun getLayout(): Int {
        return R.layout.fragment_music_now_playing
    }

    fun getRefs(view: View) {

        btnFavourite = view.findViewById<ImageView>(R.id.btn_favourite)
        tvElapsed = view.findViewById<TextView>(R.id.tv_time_elapsed)
        tvTotal = view.findViewById<TextView>(R.id.tv_time_total)
        tvName = view.findViewById<TextView>(R.id.tv_name)
        tvName.isSelected = true
        btnInfo = view.findViewById(R.id.btn_info)

        btnShuffle = view.findViewById(R.id.btn_shuffle)
        btnSleepTimer = view.findViewById(R.id.btn_timer)
        btnVolume = view.findViewById(R.id.btn_volume)

        btnPrevious = view.findViewById(R.id.btn_previous)
        btnToggle = view.findViewById(R.id.btn_toggle)
        btnNext = view.findViewById(R.id.btn_next)

        btnEqualizer = view.findViewById(R.id.btn_equalizer)
        seekBar = view.findViewById<SeekBar>(R.id.seekbar)

        // Glide loads into the image view inside the rounded wrapper, not into the wrapper itself.
        ivLogo = view.findViewById<RoundCornersImageView>(R.id.iv_logo).imageView
    }

    companion object {

        /**
         * The literal keys match the ARG_ constants' values and the literals that onCreate reads
         * back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MusicNowPlayingFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onResume() {
        // Binding happens on every resume, which is why onConnected removes the existing observers
        // first.
        super.onResume()
        try {
            val intent = Intent(activity as Context?, MusicService::class.java)
            activity?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: Throwable) {

        }
    }

    override fun onStart() {
        // Starting the service as well as binding keeps it alive after the unbind in onStop.
        super.onStart()
        try {
            val intent = Intent(activity as Context?, MusicService::class.java)
            activity?.startService(intent)
        } catch (e: Throwable) {

        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Unbinding a connection that is not bound throws IllegalArgumentException; that case
            // is swallowed here.
            activity?.unbindService(connection)
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getRefs(view)

        try {
            // Shows the stored mode right away, without waiting for the service to connect.
            setProperIcon(NixonUtils.getRepeat(requireContext()))
        } catch (e: Exception) {

        }

        val fragment = this
        // The sleep timer needs no service, so it is wired here rather than in onConnected.
        fragment.btnSleepTimer.setOnClickListener {
            SleepTimerDialog().show(
                fragment.parentFragmentManager, ""
            )
        }
    }

    /**
     * Values outside 1..4 leave the current icon unchanged.
     */
    fun setProperIcon(current: Int) {
        when (current) {
            4 -> btnShuffle.setImageResource(R.drawable.ic_repeat_off)
            1 -> btnShuffle.setImageResource(R.drawable.ic_repeat_all)
            2 -> btnShuffle.setImageResource(R.drawable.ic_repeat_one)
            3 -> btnShuffle.setImageResource(R.drawable.ic_shuffle)
        }
    }

}

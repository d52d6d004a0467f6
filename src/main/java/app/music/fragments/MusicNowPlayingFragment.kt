/*
 * Drives the now-playing screen from MusicService: it binds to the service, observes its playback
 * LiveData and forwards button and seek-bar actions to it. Views are looked up in onViewCreated,
 * the service is started in onStart, bound in onResume and unbound in onStop, and each connection
 * re-registers the observers and click listeners. The id of the last observed track is kept in
 * sleepTimer, which the favourite button hands to nowPlayingDbCoroutine on an IO coroutine, ending
 * with the rate dialog.
 */
package app.music.fragments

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
import app.ui.listeners.ActivityDialog
import base.BaseFragment
import com.bumptech.glide.Glide
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.core.SleepTimerDialog
import com.ixronor.mkvvideoplayer.services.MusicService
import com.nasibhaider.roundimageview.RoundCornersImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicNowPlayingFragment : BaseFragment() {

    /**
     * Set from the binder on connect and cleared on disconnect; every use goes through ?. so
     * actions are skipped while unbound.
     */
    var musicService: MusicService? = null

    lateinit var btnBack:ImageView
    lateinit var btnShuffle:ImageView
    lateinit var btnSleepTimer:ImageView
    lateinit var btnVolume:ImageView
    lateinit var btnPrevious:ImageView
    lateinit var btnToggle:ImageView
    lateinit var btnNext:ImageView
    lateinit var btnEqualizer:ImageView
    lateinit var btnFavourite:ImageView
    lateinit var titleText:TextView
    lateinit var artistText:TextView
    lateinit var seekBar:SeekBar
    lateinit var scrollingText:TextView
    lateinit var albumArtView:ImageView
    /**
     * Holds the id of the latest track seen by the currentMusic observer; null or -1 means none
     * yet, and nowPlayingDbCoroutine returns early in that case.
     */
    var sleepTimer:Int? = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }



    /**
     * One connection instance is shared by bindService and unbindService, since unbinding needs
     * the same object that was bound.
     */
    private val serviceConnection = NowPlayingServiceConnection()
    inner class NowPlayingServiceConnection : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            val binder = iBinder as MusicService.MyBinder
            musicService = binder.getService()

            // Observers are cleared before new ones are added because the service is bound again
            // on each onResume, so each reconnection would otherwise stack another observer on the
            // same LiveData.
            musicService?.isPlaying?.removeObservers(viewLifecycleOwner)
            musicService?.currentMusic?.removeObservers(viewLifecycleOwner)
            musicService?.position?.removeObservers(viewLifecycleOwner)
            musicService?.isPlaying?.observe(viewLifecycleOwner) { isPlaying ->
                btnToggle.setImageResource(if (isPlaying) R.drawable.ic_pause_icon else R.drawable.ic_play_icon)
            }



            // The isAdded check skips updates that arrive while the fragment is detached, where
            // requireContext below would throw.
            musicService?.currentMusic?.observe(viewLifecycleOwner) { currentMusic ->
                if (!isAdded) {
                    // Fragment is not attached, skip
                    return@observe
                }
                if (currentMusic != null) {
                    sleepTimer = currentMusic.id

                    titleText.text = currentMusic.name
                    artistText.text = currentMusic.folderName


                    // A blank string form of albumArt gets the plain placeholder; otherwise the
                    // art is loaded centre-cropped, with the placeholder shown until it arrives.
                    if (currentMusic.albumArt.toString().isNullOrBlank()) {
                        Glide.with(requireContext()).load(R.drawable.music_placeholder).into(
                            albumArtView
                        )
                    } else
                        Glide.with(requireContext()).load(currentMusic.albumArt).centerCrop()
                            .placeholder(R.drawable.music_placeholder).into(
                                albumArtView
                            )

                }
            }

            musicService?.position?.observe(viewLifecycleOwner) { position ->
                if (!isAdded) {
                    // Fragment is not attached, skip
                    return@observe
                }


                // Positions with zero or negative duration are skipped, so the bar keeps its last
                // range; both Long values are narrowed with toInt, e.g. duration 240000 and
                // position 60000 give max 240000 and progress 60000.
                if (position.duration > 0) {
                    seekBar.max = position.duration.toInt()
                    seekBar.progress = position.position.toInt()
                }
            }
            try {
                musicService?.playbackState?.removeObservers(viewLifecycleOwner)
                musicService?.playbackState?.observe(viewLifecycleOwner) { }
            }catch (e:Exception){}
            // Listeners are set here rather than in onViewCreated, so these buttons only act once
            // a service is connected; the shuffle icon is re-read from MediaUtils.getRepeatMode
            // after shuffleMode has run.
            btnShuffle.setOnClickListener { musicService?.shuffleMode(); updateShuffleIcon(MediaUtils.getRepeatMode(requireContext())) }
            btnVolume.setOnClickListener { showVolumeDialog() }
            btnPrevious.setOnClickListener { musicService?.playPrevious() }
            btnToggle.setOnClickListener { togglePlayPause() }
            btnNext.setOnClickListener { musicService?.playNext() }
            btnEqualizer.setOnClickListener { openEqualizer() }
            btnFavourite.setOnClickListener {
                // The database lookup runs off the main thread; nowPlayingDbCoroutine switches to
                // Main itself before showing the rate dialog.
                CoroutineScope(Dispatchers.IO).launch {
                    this@MusicNowPlayingFragment.nowPlayingDbCoroutine()
                }
            }


            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags seek; progress set by the position observer also fires this
                    // callback and must not be sent back to the service.
                    if (fromUser) {
                        musicService?.seekTo(progress.toLong())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            musicService = null
        }


    }

    /**
     * Each onResume binds the shared connection and onStop undoes it; BIND_AUTO_CREATE creates the
     * service when it is not already running.
     */
    override fun onResume() {
        super.onResume()
        try {
            val intent = Intent(activity, MusicService::class.java)
            activity?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }catch (e:Throwable){}

    }

    /**
     * Starting the service as well as binding it keeps it running after unbindService in onStop.
     */
    override fun onStart() {
        super.onStart()
        try {
            val intent = Intent(activity, MusicService::class.java)
            activity?.startService(intent)
        }catch (e:Throwable){}

    }

    override fun onStop() {
        super.onStop()
        try {
            // unbindService throws IllegalArgumentException when the connection is not bound,
            // which the empty catch absorbs.
            activity?.unbindService(serviceConnection)
        }catch (e:Exception){}


    }




    override fun getLayoutId(): Int {
        return R.layout.fragment_music_now_playing
    }

    /**
     * All lateinit views are assigned here, before onResume binds the service, so the connection
     * callbacks find them initialised.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        btnFavourite = view.findViewById(R.id.btn_fav)
        titleText = view.findViewById(R.id.textTitle)
        artistText = view.findViewById(R.id.textArtist)
        scrollingText = view.findViewById(R.id.scrollingText)
        scrollingText.isSelected = true
        btnBack = view.findViewById(R.id.btnBack)
        btnShuffle = view.findViewById(R.id.btn_shuffle)
        btnSleepTimer = view.findViewById(R.id.btn_sleep_timer)
        btnVolume = view.findViewById(R.id.btn_volume)
        btnPrevious = view.findViewById(R.id.btn_previous)
        btnToggle = view.findViewById(R.id.btn_toggle)
        btnNext = view.findViewById(R.id.btn_next)
        btnEqualizer = view.findViewById(R.id.btn_equalizer)
        seekBar = view.findViewById(R.id.seekBar)
        val roundCornersImageView: RoundCornersImageView = view.findViewById(R.id.imageViewMusic)
        albumArtView = roundCornersImageView.imageView

        try {
            updateShuffleIcon(MediaUtils.getRepeatMode(requireContext()))
        }catch (e:Exception){}

        btnSleepTimer.setOnClickListener { openSleepTimer() }
    }

    /**
     * Maps the stored repeat mode to an icon; values outside 1 to 4 leave the current icon
     * unchanged.
     */
    fun updateShuffleIcon(mode: Int) {
        when (mode) {
            1 ->
                btnShuffle.setImageResource(R.drawable.ic_repeat_active) // Normal
            2 ->
                btnShuffle.setImageResource(R.drawable.ic_repeat_one_active) // Loop one
            3 ->
                btnShuffle.setImageResource(R.drawable.ic_shuffle) // Shuffle
            4 ->
                btnShuffle.setImageResource(R.drawable.ic_repeat_all_active) // Loop all
        }
    }

    private fun showVolumeDialog() {
        val activity = activity ?: return
        ActivityDialog(activity, activity.windowManager).show()
    }

    /** Broadcast "8": MusicService toggles play/pause. */
    private fun togglePlayPause() {
        activity?.sendBroadcast(Intent("8"))
    }

    /** Opens the system equalizer on the player's audio session (0 when the service is not bound). */
    private fun openEqualizer() {
        val activity = activity ?: return
        val session = musicService?.player?.audioSessionId ?: 0
        MediaUtils.openEqualizer(activity, session)
    }

    private fun openSleepTimer() {
        SleepTimerDialog().show(parentFragmentManager, "")
    }

}

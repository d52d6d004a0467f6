/*
 * Builds a playlist screen with three parts: five fixed built-in options in one RecyclerView, the
 * user's playlists from the database in another, and a button that opens a naming dialog to create
 * a playlist. Clicks on built-in options are routed through optionListener, which is copied into
 * the options adapter during onViewCreated. The playlists arrive as LiveData fetched on an IO
 * coroutine and observed on the main thread for the view's lifetime. A new playlist is inserted on
 * an IO coroutine, followed by a PremiumHelper happy-moment call when the host is an
 * AppCompatActivity.
 */
package app.music.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.music.adapters.BuiltinOptionsAdapter
import app.music.adapters.MusicPlaylistHolder
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.ixronor.mkvvideoplayer.models.PlayListOption
import com.zipoapps.premiumhelper.PremiumHelper
import base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaylistOptionsFragment : BaseFragment() {
    private lateinit var rvBuiltinOptions: RecyclerView
    private lateinit var btnCreatePlaylist: View
    private lateinit var rvPlaylistsMusic: RecyclerView
    /**
     * Null when the fragment has no context at view creation, so every use goes through a safe
     * call.
     */
    var playlistsAdapter: MusicPlaylistHolder? = null

    /**
     * Read only once in onViewCreated. Assigning it after the view is created does not reach the
     * options adapter that already exists.
     */
    @JvmField var optionListener: NestedFragmentHost? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvBuiltinOptions = view.findViewById(R.id.builtinOptionsRecyclerView)
        btnCreatePlaylist = view.findViewById(R.id.createPlaylistButton)
        rvPlaylistsMusic = view.findViewById(R.id.playlistsRecyclerView)

        val context = context
        playlistsAdapter = if (context != null) MusicPlaylistHolder(context) else null
        rvPlaylistsMusic.adapter = playlistsAdapter

        // The display order is fixed here, with five entries, each pairing a label string and an
        // icon drawable.
        val items = ArrayList<PlayListOption>()
        items.add(PlayListOption(getString(R.string.fav_songs), R.drawable.ic_favorite_empty))
        items.add(PlayListOption(getString(R.string.all_songs), R.drawable.ic_player_time))
        items.add(PlayListOption(getString(R.string.recently_added), R.drawable.baseline_restore_24))
        items.add(PlayListOption(getString(R.string.recently_most_played), R.drawable.baseline_alarm_add_24))
        items.add(PlayListOption(getString(R.string.select_time_to_new_year), R.drawable.baseline_hourglass_empty_24))

        // The result is discarded, so the call acts only as a check: it throws
        // IllegalStateException if the fragment is not attached to a context.
        requireContext()
        val optionsAdapter = BuiltinOptionsAdapter()
        optionsAdapter.listener = optionListener
        optionsAdapter.options = items
        optionsAdapter.notifyDataSetChanged()
        rvBuiltinOptions.setAdapter(optionsAdapter)
        btnCreatePlaylist.setOnClickListener {
            // The same EditText serves as the dialog's content view and is handed to the create
            // listener, which reads its text when the positive button is pressed.
            val editText = EditText(requireContext())

            val d = AlertDialog.Builder(requireActivity())
                .setTitle(R.string.create_new_playlist)
                .setMessage(R.string.enter_playlist_name)
                .setView(editText)
                .setPositiveButton(
                    R.string.create_playlist,
                    CreatePlaylistDialogListener(this@PlaylistOptionsFragment, editText)
                )
                .setNegativeButton(R.string.cancel, DismissDialogListener())
                .create()

            // Set the color of the buttons
            d.setOnShowListener(ButtonColorOnShowListener(d))
            // The dialog is shown before focus is requested, so the field is on screen when the
            // keyboard is asked for.
            d.show()

            // Display the keyboard if the device is capable
            editText.requestFocus()
            // Waits 100 ms before asking the InputMethodManager to show the keyboard, which gives
            // the dialog's window time to take focus. SHOW_IMPLICIT leaves it to the system
            // whether the keyboard actually appears.
            editText.postDelayed(Runnable {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm!!.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }, 100)
        }


        CoroutineScope(Dispatchers.IO).launch {
            val context = context
            if (context != null) {
                val userDao = NixonDatabase.getInstance(context).mediaDao

                val liveData = userDao.getAllPlaylists()

                // Launches a separate Main coroutine instead of using withContext, so the IO
                // coroutine does not wait for observation to be set up. The try/catch covers
                // viewLifecycleOwner throwing when the view is gone.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        liveData?.observe(viewLifecycleOwner, { items ->
                            playlistsAdapter?.updateRecordsList(items as ArrayList<ModelPlaylistMusic>?)
                        })
                    } catch (ignored: Exception) {
                    }

                }

            }
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist_options
    }


    /**
     * Handles the positive button. An empty name creates nothing, but a name made only of spaces
     * is not empty and is accepted.
     */
    class CreatePlaylistDialogListener constructor(
        private val mFragment: PlaylistOptionsFragment,
        private val mTxtPlaylistName: EditText
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            // A detached fragment ends the click with nothing stored.
            if (mFragment.context == null) return

            val toast = MediaUtils.currentToast

            // Skip empty names
            if (!TextUtils.isEmpty(mTxtPlaylistName.text.toString())) {
                // Create the playlist
                val model = ModelPlaylistMusic(
                    0, mTxtPlaylistName.text
                        .toString()
                )

                // The context is taken on the main thread before the coroutine starts, so the
                // insert still runs if the fragment detaches while it is in progress.
                val context = mFragment.requireContext()
                CoroutineScope(Dispatchers.IO).launch {
                    val userDao = NixonDatabase.getInstance(context).mediaDao
                    userDao.insertPlaylist(model)
                    withContext(Dispatchers.Main) {
                        // The context is re-read after the insert. The happy-moment call is made
                        // only when the fragment is still attached and its context is an
                        // AppCompatActivity.
                        val context = mFragment.context
                        val activity = if (context is AppCompatActivity) context else null
                        if (activity != null) {
                            PremiumHelper.getInstance().onHappyMoment(activity, -1, 300)
                        }
                    }
                }
            }
        }

    }


    class DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * AlertDialog buttons exist only after the dialog is shown, so the positive button is colored
     * cyan from the show callback rather than at build time.
     */
    class ButtonColorOnShowListener constructor(private val mDialog: AlertDialog) :
        DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface) {
            // Set the color of the create button
            mDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(Color.CYAN)
        }
    }

    /**
     * Argument keys that onCreate reads from the fragment's arguments Bundle.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}

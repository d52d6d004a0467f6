/*
 * Lists music folders from the app database and opens a folder browser when one is clicked.
 * onViewCreated finds the RecyclerView, sets a list layout and attaches a MusicFoldersAdapter. It
 * then fetches the folder query on the IO dispatcher and observes it on the main thread with the
 * view's lifecycle, so each update replaces the adapter's list. notifyDatasetChanged switches
 * between list and grid layouts and needs recyclerView to be set first.
 */
package com.ixronor.mkvvideoplayer.tabMusic.fragments

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.CONTRACT
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.tabMusic.FolderClickListener
import com.ixronor.mkvvideoplayer.tabMusic.adapters.MusicFoldersAdapter
import com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity
import com.ixronor.mkvvideoplayer.tabVision.VisionBaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [AllMusicFoldersFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AllMusicFoldersFragment : VisionBaseFragment(), FolderClickListener {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in onViewCreated; notifyDatasetChanged reads it, so calling that method earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    var adapterMusicFolders: MusicFoldersAdapter? = null
    var fragmentContainer: FrameLayout? = null
    var titleContainer: LinearLayout? = null
    var btnBack: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    var tvFolderName: TextView? = null

    override fun getLayout(): Int {
        return R.layout.fragment_all_music_folders
    }

    /**
     * A fresh layout manager is built on every call: a vertical list when isList is true,
     * otherwise a grid of CONTRACT.SPAN_COUNT columns.
     */
    override fun notifyDatasetChanged(isList: Boolean) {
        super.notifyDatasetChanged(isList)
        recyclerView.layoutManager =
            if (isList) LinearLayoutManager(context)
            else GridLayoutManager(requireContext(), CONTRACT.SPAN_COUNT)
        recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Sends the folder's name and path to FolderBrowserActivity, along with a Media_Type of
     * Type_Music.
     */
    override fun onFolderClicked(modelMusic: ModelMusic) {
        val intent = Intent(requireContext(), FolderBrowserActivity::class.java)
        intent.putExtra(
            "Folder_Name", modelMusic.folderName
        )
        intent.putExtra(
            "Folder_Path", modelMusic.folderPath
        )
        intent.putExtra(
            "Media_Type", "Type_Music"
        )
        context?.let { it.startActivity(intent) }
    }

    var dialog: ProgressDialog? = null

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog = ProgressDialog(context)
        recyclerView = view.findViewById(R.id.recycler_view_all_music_folders)
        // Runs before the adapter is attached, so only the list layout takes effect here; the
        // notify call finds no adapter and does nothing.
        notifyDatasetChanged(true)

        fragmentContainer=view.findViewById(R.id.frag_contianer)

        adapterMusicFolders = context?.let { MusicFoldersAdapter(it, this) }
        recyclerView.adapter = adapterMusicFolders
        // Load the folders off the main thread, then observe them on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            // If the fragment has no context when this runs, no query is made and the list stays
            // empty.
            context?.let { context ->
                NixonDatabase.getInstance(context)
                    .getDAO().getAllMusicFolders()
             ?.let {
                    // The observer is registered on the main thread; reading viewLifecycleOwner
                    // after the view is destroyed throws, and the catch drops that case.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            it?.observe(viewLifecycleOwner) {
                                // Each emission replaces the whole adapter list.
                                adapterMusicFolders?.changeList(it as ArrayList<ModelMusic>)
                            }
                        }catch (e:java.lang.Exception){}
                    }
                }
            }
        }
        // Pressing back hides the folder container and the title container; a null btnBack or
        // container is skipped.
        btnBack?.setOnClickListener {
    fragmentContainer?.visibility=View.GONE
      titleContainer?.visibility=View.GONE

}

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AllMusicFoldersFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AllMusicFoldersFragment().apply {
                // The two strings are stored under param1 and param2 and read back into the fields
                // in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

}

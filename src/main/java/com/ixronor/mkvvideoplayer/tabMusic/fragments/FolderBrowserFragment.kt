/*
 * Shows the music tracks of one folder as a list, with multi-select support. newInstance stores
 * the folder name and path in the arguments bundle, and onCreate reads them back into fields
 * before the view exists. onViewCreated builds the adapter and asks the database DAO for the
 * folder's tracks on an IO coroutine. It then switches to the main thread to observe the returned
 * LiveData against the view lifecycle, so each emission replaces the adapter's list. A selection
 * connector is attached to that same adapter and the select-mode layout.
 */
package com.ixronor.mkvvideoplayer.tabMusic.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.multiselect.MusicSelectConnector
import com.ixronor.mkvvideoplayer.tabMusic.adapters.MusicsAdapter
import com.ixronor.mkvvideoplayer.tabVision.VisionBaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * newInstance and onCreate share these keys, so renaming one without the other leaves the fields
 * null.
 */
private const val ARG_FOLDER_NAME = "param1"
private const val ARG_FOLDER_PATH = "param2"

class FolderBrowserFragment() : VisionBaseFragment() {
    private var folderName: String? = null
    private var folderPath: String? = null

    override fun getLayout(): Int {
        return R.layout.fragment_music_queue
    }

    /**
     * Created in onViewCreated; the observer reaches it through a safe call, so a null adapter
     * just drops the update.
     */
    var musicsAdapter : MusicsAdapter? = null
    lateinit var recyclerView : RecyclerView
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view_music_queue)

        musicsAdapter = MusicsAdapter(requireContext())
        recyclerView.adapter = musicsAdapter

        folderName?.let { NixonUtils.log("openend music folder $it") }
        // If no path was passed, nothing is queried and the list stays empty.
        folderPath?.let {
            // The owner is read here on the main thread, while the view exists, and is later used
            // inside the Main block; reading viewLifecycleOwner without a view throws.
            val owner = viewLifecycleOwner
            CoroutineScope(Dispatchers.IO).launch {
                // If the fragment has detached before this runs, context is null, musics stays
                // null and nothing is observed.
                val musics = context?.let { NixonDatabase.getInstance(it).dao }?.getFolderMusics(it)
                // LiveData.observe must be called on the main thread, hence the switch back from
                // IO.
                withContext(Dispatchers.Main) {
                    musics?.observe(owner){
                        // Each emission replaces the whole adapter list rather than merging into
                        // it.
                        musicsAdapter?.changeList(it as ArrayList<ModelMusic>)
                    }
                }
            }
        }

        context?.let {
            MusicSelectConnector(
                it,
                musicsAdapter, view.findViewById<View>(
                    R.id.layout_select_mode)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            folderName = it.getString(ARG_FOLDER_NAME)
            folderPath = it.getString(ARG_FOLDER_PATH)
        }
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 the name of the folder
         * @param param2 the path of the folder
         * @return A new instance of fragment FolderBrowserFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FolderBrowserFragment().apply {
                // Fragment arguments survive recreation, so onCreate can restore the name and path
                // after a configuration change.
                arguments = Bundle().apply {
                    putString(ARG_FOLDER_NAME, param1)
                    putString(ARG_FOLDER_PATH, param2)
                }
            }
    }
}

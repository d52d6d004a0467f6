/*
 * Shows the recently added songs in a list and offers multi-select on it. onViewCreated binds the
 * RecyclerView to a MusicsAdapter, then fetches the database's recently added LiveData on an IO
 * coroutine. Back on the main thread, it observes that LiveData with the view lifecycle, so each
 * emission replaces the adapter's list. It also wires a MusicSelectConnector to the same adapter
 * and the select-mode layout.
 */
package com.ixronor.mkvvideoplayer.tabMusic.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.multiselect.MusicSelectConnector
import com.ixronor.mkvvideoplayer.tabMusic.adapters.MusicsAdapter
import com.ixronor.mkvvideoplayer.tabVision.VisionBaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class RecentlyAddedFragment : VisionBaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    lateinit var recyclerView: RecyclerView

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = RecentlyAddedFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
                putString(ARG_PARAM2, param2)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_music_queue
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view_music_queue)
        val adapter = MusicsAdapter(requireContext())
        recyclerView.adapter = adapter
        // The application context is taken here, on the main thread, so the IO coroutine never
        // calls requireContext. That call throws once the fragment is detached.
        val appContext = requireContext().applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            val mList = NixonDatabase.getInstance(appContext).dao.getRecentlyAddedMusics()
            // observe has to run on the main thread. viewLifecycleOwner throws if the view is
            // already gone, and the catch absorbs that.
            withContext(Dispatchers.Main){
                try {
                    mList?.observe(viewLifecycleOwner){
                        adapter.changeList(it as ArrayList<ModelMusic>)
                    }
                }catch (e: Exception){
                }
            }
        }
        // context is null when the fragment is detached, and in that case selection mode is not
        // set up.
        context?.let {
            MusicSelectConnector(it,adapter,view.findViewById(R.id.layout_select_mode))
        }
    }
}

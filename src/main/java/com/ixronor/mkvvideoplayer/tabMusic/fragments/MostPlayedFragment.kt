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

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Lists the most played tracks; does not depend on its arguments.
 */
class MostPlayedFragment : VisionBaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun getLayout(): Int {
        return R.layout.fragment_music_queue
    }

    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view_music_queue)

        val musicsAdapter = MusicsAdapter(requireContext())
        recyclerView.adapter = musicsAdapter

        // The context is taken here, while attached, so the IO block does not depend on the fragment.
        val appContext = requireContext().applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            val music = NixonDatabase.getInstance(appContext).dao.getMostPlayedMusic()

            withContext(Dispatchers.Main) {
                // Exceptions are swallowed. For example, viewLifecycleOwner throws once the view
                // is destroyed, and the list then stays as it was.
                try {
                    // Each emission replaces the whole adapter list, and the observer is removed
                    // with the view.
                    music?.observe(viewLifecycleOwner) {
                        musicsAdapter.changeList(it as java.util.ArrayList<ModelMusic>)
                    }
                } catch (_: Exception) {
                }
            }
        }

        // Connects multi-select to this adapter only while the fragment has a context.
        context?.let {
            MusicSelectConnector(
                it,
                musicsAdapter, view.findViewById<View>(
                    R.id.layout_select_mode
                )
            )
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MostPlayedFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MostPlayedFragment().apply {
                // These keys must match the ones read in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

/*
 * Shows the music queue stored in the database as a RecyclerView list that refreshes whenever the
 * stored data changes. When the view is created, a coroutine fetches an observable query from the
 * DAO on the IO dispatcher, then switches to the main thread to observe it with the view's
 * lifecycle owner. Each emission replaces the adapter's list. The same adapter is passed to
 * MusicSelectConnector together with the select-mode layout. onDestroyView cancels the loading
 * job.
 */
package com.ixronor.mkvvideoplayer.tabMusic.fragments

import android.content.Intent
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MusicQueueFragment : VisionBaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun canGoBack(): Boolean {
        return false
    }

    override fun getLayout(): Int {
        return R.layout.fragment_music_queue
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    lateinit var recyclerView: RecyclerView
    /**
     * Kept so onDestroyView can cancel the load if the view is destroyed before the query returns.
     */
    private var queueJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view_music_queue)

        val docsAdapter = MusicsAdapter(requireContext())
        recyclerView.adapter = docsAdapter


        // Load the queue off the main thread, then observe it on the main thread
        queueJob = CoroutineScope(Dispatchers.IO).launch {
            // If the fragment is already detached, nothing is loaded and no observer is
            // registered.
            context?.let {
                val musicQueue = NixonDatabase.getInstance(it).dao.getMusicQueueFlow()
                // Observing must happen on the main thread; tying it to viewLifecycleOwner removes
                // the observer when the view is destroyed.
                withContext(Dispatchers.Main) {
                    // Exceptions are swallowed, for example viewLifecycleOwner throwing because
                    // the view is already gone when this resumes.
                    try {
                        musicQueue?.observe(viewLifecycleOwner, {


                            NixonUtils.log("queue recieved size= ${it?.size}")
                            // Every emission replaces the whole adapter list.
                            docsAdapter.changeList(it as ArrayList<ModelMusic>)
                            // Broadcasts only when the list is empty and the fragment is visible;
                            // runCatching ignores send failures.
                            if (it.isEmpty() && isVisible) {
                                kotlin.runCatching { context?.sendBroadcast(Intent("21")) }
                            }

                        })
                    } catch (e: Exception) {
                    }
                }
            }
        }
        val connectorView = view.findViewById<View>(R.id.layout_select_mode)

        context?.let {
            // The connector is not stored here; it shares the adapter shown by the list.
            MusicSelectConnector(it, docsAdapter, connectorView)
        }


    }


    override fun onDestroyView() {
        queueJob?.cancel()
        super.onDestroyView()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MusicQueueFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MusicQueueFragment().apply {
                // onCreate reads these back into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

/*
 * Lists the database's playlists flow in a MusicsAdapter and wires multi-select onto the same
 * adapter. The LiveData is fetched from NixonDatabase on an IO coroutine and then handed to
 * QueueObserveCoroutine on the main thread; the job is kept so onDestroyView can cancel a fetch
 * that has not finished.
 */
package app.music.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.multiselect.MusicSelectConnector
import app.music.adapters.MusicsAdapter
import base.BaseFragment
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicQueueFragment : BaseFragment() {
    lateinit var recyclerView: RecyclerView
    private var queueJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_music_queue
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        val adapter = MusicsAdapter(requireContext())
        recyclerView.adapter = adapter
        queueJob = CoroutineScope(Dispatchers.IO).launch {
            val context = context ?: return@launch
            val db = NixonDatabase.get(context)
            val musicsLiveData = db.mediaDao.getPlaylistsFlow()
            // LiveData.observe must be called on the main thread, hence the switch to
            // Dispatchers.Main before registering.
            withContext(Dispatchers.Main) {
                QueueObserveCoroutine(musicsLiveData,this@MusicQueueFragment,adapter)
            }
        }
        context?.let {
            MusicSelectConnector(
                it,
                adapter,
                view.findViewById(R.id.back_container)
            )
        }

    }

    override fun onDestroyView() {
        // Cancelling before super stops a late fetch from observing with a view lifecycle owner
        // that no longer exists.
        queueJob?.cancel()
        super.onDestroyView()
    }


}

/*
 * Shows the music that has not been played yet in a list. It attaches a MusicsAdapter to the
 * RecyclerView first. An IO coroutine then fetches a LiveData of not-played music from the
 * database's mediaDao, and the Main dispatcher observes it against the view lifecycle so that each
 * emission refills the adapter. A MusicSelectConnector is also wired to the same adapter and to
 * the selection indicator view.
 */
package app.music.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.multiselect.MusicSelectConnector
import app.music.adapters.MusicsAdapter
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase
import com.ixronor.mkvvideoplayer.models.ModelMusic
import base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotPlayedFragment : BaseFragment() {

    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // recyclerView is lateinit, so it is usable only from this point on, after the view
        // exists.
        recyclerView = view.findViewById(R.id.recyclerView)

        val context = requireContext()
        val mAdapter = MusicsAdapter(context)
        recyclerView.adapter = mAdapter

        // The database lookup runs off the main thread, but only the LiveData handle is obtained
        // here. Observing it has to happen on Main, hence the later context switch.
        CoroutineScope(Dispatchers.IO).launch {
            // If the fragment detaches before this coroutine starts, nothing is loaded.
            val context = this@NotPlayedFragment.context ?: return@launch
            val userDao = NixonDatabase.getInstance(context).mediaDao
            val data = userDao.getNotPlayedMusic()

            withContext(Dispatchers.Main) {
                // viewLifecycleOwner throws IllegalStateException once the fragment's view is
                // gone, so the catch absorbs that case and nothing gets observed.
                try {
                    // Each emission replaces the adapter's whole list. The observer is bound to
                    // the view lifecycle, so it stops delivering when the view is destroyed.
                    data?.observe(viewLifecycleOwner, { songs ->
                        mAdapter.updateList(songs as ArrayList<ModelMusic>)
                    })
                } catch (ignored: Exception) {
                }

            }

        }


        val mMainActivity = this.context
        // Multi-select is wired only when a context is present; otherwise the list shows but has
        // no selection handling.
        if (mMainActivity != null) {

            MusicSelectConnector(mMainActivity, mAdapter, view.findViewById(R.id.selectIndicator))

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_not_played
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}

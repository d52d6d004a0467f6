/*
 * Observes the given LiveData for the fragment's view lifecycle and pushes each emitted list into
 * the adapter as a fresh ArrayList copy; a null LiveData does nothing, and exceptions while
 * registering are swallowed.
 */
package app.music.fragments

import androidx.lifecycle.LiveData
import app.music.adapters.MusicsAdapter
import com.ixronor.mkvvideoplayer.models.ModelMusic

fun MusicQueueFragment.QueueObserveCoroutine(musicsLiveData: LiveData<List<ModelMusic>>?, fragment: MusicQueueFragment, adapter:MusicsAdapter){
    try {
        musicsLiveData?.observe(fragment.viewLifecycleOwner) { musics ->
            if (!fragment.isAdded) {
                // Fragment is not attached, skip
                return@observe
            }
            adapter.updateList(ArrayList(musics))
        }
    }catch (e:Exception){}
}

/*
 * Hosts a child container that shows either a menu of song-list options or one chosen list, with a
 * title and a back button above it. setMainOptions puts a new PlaylistOptionsFragment into the
 * container and registers this fragment as its callback. Each on...Click callback then swaps in
 * the matching list fragment, sets the title and shows the back button. The back button's
 * visibility is the shared state: canGoBack reads it, and both the button and goBack return to the
 * options menu, which hides it again. The views must be bound in onViewCreated before any of these
 * methods run.
 */
package com.ixronor.mkvvideoplayer.tabMusic.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.tabMusic.OptionChosenCallback
import com.ixronor.mkvvideoplayer.tabVision.VisionBaseFragment

/**
 * Bundle keys that newInstance writes and onCreate reads back into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PlaylistsFragment : VisionBaseFragment(), OptionChosenCallback {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Child container whose id is the target of every replace transaction in this fragment.
     */
    lateinit var frameLayout: FrameLayout
    lateinit var btnBack : LinearLayout
    lateinit var tvOptionName : TextView


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = PlaylistsFragment().apply {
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
        return R.layout.fragment_playlists
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are bound before setMainOptions runs, because it reads frameLayout.id and
        // btnBack; calling it earlier would throw on an uninitialized lateinit field.
        frameLayout = view.findViewById(R.id.fragment_container_playlists)
        btnBack = view.findViewById(R.id.btn_back)
        tvOptionName = view.findViewById(R.id.tv_playlist_option_name)
        setMainOptions()
        btnBack.setOnClickListener {
            setMainOptions()
        }
    }

    private fun showBackBtn(){
        btnBack.visibility =  View.VISIBLE
    }

    private fun hideBackBtn(){
        btnBack.visibility =  View.GONE
    }

    /**
     * Only the list callbacks make btnBack visible, so this returns true only while a chosen list
     * is showing.
     */
    override fun canGoBack(): Boolean {
        return btnBack.visibility == View.VISIBLE
    }

    /**
     * Always reports the back press as handled. It shows a fresh options fragment instead of
     * popping the child back stack.
     */
    override fun goBack(): Boolean {
        setMainOptions()
        return true
    }

    private fun setMainOptions(){
        hideBackBtn()
        childFragmentManager
            .beginTransaction()
            .replace(
                frameLayout.id,
                PlaylistOptionsFragment.newInstance("","").also {
                      // Taps in the options menu come back to the on...Click methods below through
                      // this callback.
                      it.optionChosenCallback = this
                }
            ).commit()
    }

    /**
     * Every list callback follows the same steps: set the title, show the back button, then
     * replace the container content and add the transaction to the back stack.
     */
    override fun onFavouriteClick() {
        setOptionName(R.string.favourites)
        showBackBtn()
        childFragmentManager
            .beginTransaction()
            .replace(
                frameLayout.id,
                FavouritesFragment()
            ).addToBackStack(null).addToBackStack(null).commit()

    }

    override fun onRecentlyAddedClick() {
        setOptionName(R.string.recentlyAdded)
        showBackBtn()
        childFragmentManager
            .beginTransaction()
            .replace(
                frameLayout.id,
                RecentlyAddedFragment()
            ).addToBackStack(null).addToBackStack(null).commit()
    }

    override fun onMostPlayedClick() {
        setOptionName(R.string.most_played)
        showBackBtn()
        childFragmentManager
            .beginTransaction()
            .replace(
                frameLayout.id,
                MostPlayedFragment()
            ).addToBackStack(null).addToBackStack(null).commit()
    }

    override fun onNeverPlayedClick() {
        setOptionName(R.string.never_played)
        showBackBtn()
        childFragmentManager
            .beginTransaction()
            .replace(
                frameLayout.id,
                NotPlayedFragment()
            ).addToBackStack(null).addToBackStack(null).commit()
    }

    override fun onAllSongClick() {
        setOptionName(R.string.all_songs)
        showBackBtn()
        childFragmentManager
            .beginTransaction()
            .replace(
                frameLayout.id,
                AllSongsFragment()
            ).addToBackStack(null).addToBackStack(null).commit()
    }

    /**
     * getString needs the fragment to be attached. Any Throwable is caught and ignored, so the
     * title then keeps its previous text.
     */
    fun setOptionName(sId: Int){
        try {
            tvOptionName.text = getString(sId)
        }catch (th: Throwable){

        }
    }
}

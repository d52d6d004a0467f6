/*
 * Hosts a four-tab ViewPager (a nested host fragment and three music fragments), offers an options
 * menu for library refresh, search, player, settings and a settings dialog, and routes back
 * presses to the visible tab. The tab order built in onViewCreated is relied on elsewhere: the
 * broadcast receiver jumps to index 2 and onBackPress falls back to index 1. handleBack and
 * onBackPress look up contentList by viewpager.currentItem, so both need onViewCreated to have run
 * first. The receiver is rebuilt and registered in each onResume, and onPause unregisters it,
 * relying on onResume having set the lateinit field.
 */
package app.home

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.Loader
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.core.SettingsDialog
import com.ixronor.mkvvideoplayer.models.ModelFrag
import com.ixronor.mkvvideoplayer.searchTab.SearchActivity
import com.ixronor.mkvvideoplayer.settings.SettingsActivity
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity
import com.google.android.material.tabs.TabLayout
import base.BaseFragment
import app.music.fragments.AllMusicFoldersFragment
import app.music.fragments.MusicNowPlayingFragment
import app.music.fragments.MusicQueueFragment
import app.music.fragments.NestedFragmentHost
import app.ui.listeners.TabPagerAdapter

class HomeFragment : BaseFragment() {

    lateinit var receiver: BroadcastReceiver

    lateinit var contentList: ArrayList<ModelFrag>
    lateinit var viewpager: ViewPager
    lateinit var tabLayout: TabLayout

    /**
     * Besides returning the layout, this turns on the options menu so that onCreateOptionsMenu is
     * called.
     */
    override fun getLayoutId(): Int
        {
            setHasOptionsMenu(true)
            return R.layout.fragment_tab_v2
        }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_fragment_video, menu)
        // setOptionalIconsVisible is a restricted AppCompat API, hence the SuppressLint and the
        // catch that drops any failure.
        try {
            // Show icons in the overflow menu
            if (menu is androidx.appcompat.view.menu.MenuBuilder) {
                menu.setOptionalIconsVisible(true)
            }
        } catch (_: Throwable) {
            // Ignore
        }
    }

    /**
     * Returns true for every id, including ones not listed, and drops exceptions thrown by any
     * branch.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        try {
            when (item.itemId) {
                R.id.refresh -> {
                    Loader.scanLibrary(context)
                    MediaUtils.MediaHelpers.showToast(context, "Refreshing...")
                }
                R.id.videoSearch -> {
                    // requireContext throws when the fragment is detached, and the outer catch
                    // absorbs that, while the branches below skip silently through context?.let.
                    requireContext().startActivity(
                        Intent(
                            requireContext(),
                            SearchActivity::class.java
                        )
                    )
                }
                R.id.video -> {
                    context?.let { it.startActivity(Intent(it, CustomPlayerActivity::class.java)) }
                }
                R.id.settingVideo -> {
                    context?.let { it.startActivity(Intent(it, SettingsActivity::class.java)) }
                }
                R.id.videoPlay -> {
                    val dlg = SettingsDialog(requireActivity(), requireActivity().windowManager)
                    dlg.show()
                }
                else -> {}
            }
        } catch (_: Exception) { }
        return true
    }

    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        // A new receiver object is created on every resume, so the one onPause unregisters is the
        // one most recently registered.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                try {
                    // Switch to the tab at index 2
                    viewpager.setCurrentItem(2, true)
                } catch (_: Exception) {}
            }
        }
        // The receiver only listens for broadcasts with the action string "21".
        val filter = IntentFilter("21")
        activity?.let { ReceiverCompat.registerReceiverCompat(it, receiver, filter) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewpager = view.findViewById(R.id.viewPager)
        tabLayout = view.findViewById(R.id.tabLayout)

        // Create content list
        contentList = ArrayList()

        // List order fixes the tab indices: 0 nested host, 1 now playing, 2 queue, 3 folders.
        contentList.add(ModelFrag(null, R.drawable.ic_play_arrow_black_24dp, NestedFragmentHost()))
         contentList.add(ModelFrag(null, R.drawable.ic_play_circleing, MusicNowPlayingFragment()))
         contentList.add(ModelFrag(null, R.drawable.ic_queue, MusicQueueFragment()))
         contentList.add(ModelFrag(null, R.drawable.ic_folder, AllMusicFoldersFragment()))

        // Set up ViewPager with adapter
        val adapter = TabPagerAdapter(childFragmentManager, 0).apply { items = contentList }
        viewpager.adapter = adapter

        // Connect the TabLayout with the ViewPager
        @Suppress("DEPRECATION")
        tabLayout.setupWithViewPager(viewpager)

        // Set icons only to tabs
        for (i in 0 until contentList.size) {
            // Icons are set after setupWithViewPager because that call rebuilds the tabs from the
            // adapter and would discard earlier changes.
            tabLayout.getTabAt(i)?.setIcon(contentList[i].icon)
        }
    }

    override fun handleBack(): Boolean {
        // Any failure, such as an uninitialised lateinit or a tab fragment that is not a
        // BaseFragment, gives false.
        return try {
            (contentList[viewpager.currentItem].fragment as BaseFragment).handleBack()
        } catch (_: Throwable) {
            false
        }
    }

    override fun onBackPress() {
        // Let the inner fragment go back if it can; otherwise switch to the tab at index 1
        try {
            val inner = contentList[viewpager.currentItem].fragment as BaseFragment
            if (inner.handleBack()) {
                inner.onBackPress()
                return
            }
            // For example, on tab 3 with an inner fragment that cannot go back, this switches to
            // tab 1 without animation; on tab 1 nothing happens.
            if (viewpager.currentItem != 1) viewpager.setCurrentItem(1, false)
        } catch (_: Throwable) {
            // swallow
        }
    }
}

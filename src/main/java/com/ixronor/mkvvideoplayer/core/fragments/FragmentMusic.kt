/*
 * Hosts four music tabs in a ViewPager with an icon TabLayout, plus an options menu for search,
 * sort, settings, player and library rescan. The order of contentList in onViewCreated fixes the
 * tab indexes used elsewhere: 0 playlists, 1 now playing, 2 queue, 3 folders. Back presses go to
 * the visible tab first. A broadcast receiver is registered in onResume and removed in onPause, so
 * it switches tabs only while the fragment is resumed.
 */
package com.ixronor.mkvvideoplayer.core.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.viewpager.widget.ViewPager
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.Loader
import com.ixronor.mkvvideoplayer.core.MusicViewPagerAdapter
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.SortDialog
import com.ixronor.mkvvideoplayer.models.ModelFrag
import com.ixronor.mkvvideoplayer.searchTab.SearchActivity
import com.ixronor.mkvvideoplayer.tabMusic.fragments.AllMusicFoldersFragment
import com.ixronor.mkvvideoplayer.tabMusic.fragments.MusicNowPlayingFragment
import com.ixronor.mkvvideoplayer.tabMusic.fragments.MusicQueueFragment
import com.ixronor.mkvvideoplayer.tabMusic.fragments.PlaylistsFragment
import com.ixronor.mkvvideoplayer.tabVision.VisionBaseFragment
import com.google.android.material.tabs.TabLayout

class FragmentMusic : VisionBaseFragment() {
	
	lateinit var viewpager: ViewPager
	lateinit var tabLayout: TabLayout
	lateinit var contentList: java.util.ArrayList<ModelFrag>
	private lateinit var receiver: BroadcastReceiver
	
	override fun getLayout(): Int {
		// Enabling the options menu here makes onCreateOptionsMenu and onOptionsItemSelected run
		// for this fragment.
		setHasOptionsMenu(true)
		return R.layout.fragment_music
	}

	/**
	 * Any failure yields false, such as a tab that is not a VisionBaseFragment or an index outside
	 * contentList.
	 */
	override fun canGoBack(): Boolean{
		return try { (contentList[viewpager.currentItem].fragment as VisionBaseFragment).canGoBack() }
		catch (t: Throwable){ false }
	}

	override fun goBack(): Boolean {
		return try {
			// When the visible tab cannot go back, the press is used once to jump to index 1
			// without animation. On that tab the function returns false.
			return if ((contentList[viewpager.currentItem].fragment as VisionBaseFragment).canGoBack()){
				(contentList[viewpager.currentItem].fragment as VisionBaseFragment).goBack(); true
			} else{
				// Fall back to the now-playing tab before leaving
				if (viewpager.currentItem != 1){ viewpager.setCurrentItem(1, false); true } else{ false }
			}
		} catch (t: Throwable){ false }
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		try {
			when (item.itemId){
				R.id.item_search -> {
					requireContext().startActivity(Intent(requireContext(), SearchActivity::class.java))
				}
				R.id.item_sort -> {
					SortDialog(requireActivity() as Activity, requireActivity().windowManager).show()
				}
				R.id.item_settings -> {
					NixonUtils.launchSettings(context)
				}
				R.id.item_play -> {
					context?.let { NixonUtils.launchPlayerActivity(it) }
				}
				R.id.item_refresh -> {
					Loader.scanLibrary(context)
					NixonUtils.showToast(context, "Refreshing...")
				}
			}
		}
		catch (e: Exception){}
		// Every item is reported as handled, whether it matched a case or not, and exceptions from
		// the actions are swallowed.
		return true
	}
	
	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.video_music_menu, menu)
		// MenuBuilder is the AppCompat menu type that can show icons beside overflow items.
		if (menu is MenuBuilder) {
			menu.setOptionalIconsVisible(true)
		}
	}
	
	override fun onPause() {
		super.onPause()
		// Undoes the registration made in onResume, so the receiver is registered only between the
		// two calls.
		activity?.unregisterReceiver(receiver)
	}
	
	override fun onResume() {
		super.onResume()
		
		// Switches to the queue tab when the "21" broadcast arrives
		receiver = object : BroadcastReceiver(){
			override fun onReceive(p0: Context?, p1: Intent?) {
				// Index 2 is the queue tab in contentList.
				try { viewpager?.setCurrentItem(2, true) }
				catch (e: Exception){}
			}
		}
		val intentFilter = IntentFilter("21")
		activity?.myRegisterReceiver(receiver, intentFilter)
		
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewpager = view.findViewById(R.id.view_pager_music)
		tabLayout = view.findViewById(R.id.tab_layout_music)
		contentList = java.util.ArrayList()
		contentList.add(ModelFrag(null, R.drawable.ic_library_music, PlaylistsFragment()))
		contentList.add(ModelFrag(null, R.drawable.ic_play_tab, MusicNowPlayingFragment()))
		contentList.add(ModelFrag(null, R.drawable.ic_list, MusicQueueFragment()))
		contentList.add(ModelFrag(null, R.drawable.ic_folder, AllMusicFoldersFragment()))
		// The adapter gets childFragmentManager because the tab fragments are nested inside this
		// fragment.
		viewpager.adapter = MusicViewPagerAdapter(childFragmentManager, contentList)
		tabLayout.setupWithViewPager(viewpager)
		NixonUtils.setUpIcons(tabLayout, contentList)
	}
	
}

/*
 * Shows a search field in the toolbar above a tab strip bound to a pager of results. onCreate
 * builds the binding and sets up the toolbar and tabs; onCreateOptionsMenu then opens the search
 * field at once. Every non-empty query change or submit replaces the pager adapter with fresh
 * Videos and Music fragments that carry the query. Because binding is lateinit, it must be
 * assigned in onCreate before any query callback reaches setupResultTabs.
 */
package com.ixronor.mkvvideoplayer.searchTab

import app.ui.listeners.TabPagerAdapter
import binding.ActivitySearchBinding
import app.tabs.TabItem
import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity
import com.google.android.material.tabs.TabLayout
import com.zipoapps.ads.PhShimmerBannerAdView

class SearchActivity(  ) : MediaBaseActivity() {
    lateinit var binding: ActivitySearchBinding

    companion object {
        @JvmField
        val defaultTabIndex: Int = 0
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout by hand; the id of the first missing view is reported
        val view: View = layoutInflater.inflate(2131558445, null, false)
        // missingId is moved forward just before each lookup, so when a lookup returns null it
        // still holds the id that failed. The banner view is only required to exist; it is not
        // passed into the binding.
        var missingId = 2131361971
        if ((ViewBindings.findChildViewById<View>(view, 2131361971) as PhShimmerBannerAdView?) != null) {
            missingId = 2131362803
            val tabLayout = ViewBindings.findChildViewById<View>(view, 2131362803) as TabLayout?
            if (tabLayout != null) {
                missingId = 2131362863
                val toolbar = ViewBindings.findChildViewById<View>(view, 2131362863) as Toolbar?
                if (toolbar != null) {
                    missingId = 2131362945
                    val viewPager = ViewBindings.findChildViewById<View>(view, 2131362945) as ViewPager?
                    if (viewPager != null) {
                        // binding has to be assigned before the menu callbacks run, because
                        // setupResultTabs reads binding.viewPager.
                        this.binding = ActivitySearchBinding(view as ConstraintLayout, tabLayout, toolbar, viewPager, 0)
                        setContentView(binding.root)
                        val activitySearchBinding: ActivitySearchBinding = this.binding
                        // Linking the tabs to the pager before any adapter is set lets the tab
                        // strip follow each adapter that setupResultTabs installs later.
                        activitySearchBinding.tabLayout.setupWithViewPager(binding.viewPager)
                        this.setSupportActionBar(binding.toolbar)
                        // A null title keeps the window title from appearing in the toolbar, which
                        // is given over to the search field.
                        this.setTitle(null as CharSequence?)
                        // Clearing the tint list shows the tab layout's background without a theme
                        // tint.
                        this.binding.tabLayout.setBackgroundTintList(null)
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        val searchItem = menu?.findItem(R.id.action_search)
        // menu_main must contain action_search with a SearchView as its action view, otherwise
        // this cast throws.
        val searchView = searchItem?.actionView as SearchView
        searchView.queryHint = getString(R.string.search)
        searchView.setIconifiedByDefault(false)
        // Turning off iconified mode and expanding the item opens the text field straight away, so
        // the user can type without tapping a search icon.
        searchView.isIconified = false
        searchItem!!.expandActionView()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(s: String?): Boolean {
                // Empty text, as after clearing the field, leaves the current result tabs in place
                // instead of rebuilding them.
                if (!TextUtils.isEmpty(s)) {
                    setupResultTabs(s!!)
                }
                return true
            }

            override fun onQueryTextSubmit(s: String?): Boolean {
                // Submitting runs the same rebuild as typing and then hides the soft keyboard from
                // the focused window.
                if (!TextUtils.isEmpty(s)) {
                    setupResultTabs(s!!)
                }
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    currentFocus?.windowToken, 0
                )
                return true
            }
        })
        return true
    }

    /**
     * Every menu item is reported as handled, and none triggers any action here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return true
    }

    /**
     * Each call builds two new tabs, Videos at position 0 and Music at position 1. Each fragment
     * gets the query under "param1" and an empty "param2". Typing "cat" calls this once per
     * keystroke, for "c", "ca" and "cat", and each call creates new fragments.
     */
    private fun setupResultTabs(s: String) {
        val tabItems: ArrayList<TabItem> = ArrayList<TabItem>()

        val videosTitle = getString(R.string.videos)
        val videoFragment = SearchVideosFragment()
        val videoArguments = Bundle()
        videoArguments.putString("param1", s)
        videoArguments.putString("param2", "")
        videoFragment.arguments = videoArguments
        val videoTab = TabItem()
        videoTab.title = videosTitle
        videoTab.fragment = videoFragment
        tabItems.add(videoTab)

        val musicTitle = getString(R.string.music)
        val musicFragment = SearchMusicFragment()
        val musicArguments = Bundle()
        musicArguments.putString("param1", s)
        musicArguments.putString("param2", "")
        musicFragment.arguments = musicArguments
        val musicTab = TabItem()
        musicTab.title = musicTitle
        musicTab.fragment = musicFragment
        tabItems.add(musicTab)

        val tabPagerAdapter =
            TabPagerAdapter(
                this.supportFragmentManager,
                1
            )
        // The order of tabItems sets the order of the pages and tabs.
        tabPagerAdapter.items = tabItems
        // Installing a new adapter replaces the previous results; the tab strip linked in onCreate
        // follows this adapter change.
        binding.viewPager.setAdapter(tabPagerAdapter)
    }
}

package com.ixronor.mkvvideoplayer.tabVision

import base.BaseFragment

/**
 * Base of the older tab fragments: base.BaseFragment under the names they use. A subclass names its
 * layout in getLayout(); the app's broadcasts reach notifyDatasetChanged ("notify"), doResortNow
 * ("13") and refreshList ("19"/"22").
 *
 * Back: a fragment with nested levels answers canGoBack() and goes up one level in goBack(), which
 * tells whether the back press was consumed.
 */
abstract class VisionBaseFragment : BaseFragment() {

    abstract fun getLayout(): Int

    override fun getLayoutId(): Int = getLayout()

    override fun updateLayoutManager(listView: Boolean) = notifyDatasetChanged(listView)

    override fun showInParent() = doResortNow()

    override fun refresh() = refreshList()

    /** Goes back one level; true when the back press was consumed. */
    open fun goBack(): Boolean {
        return false
    }

    /** "notify": the list/grid preference changed; list fragments swap their layout manager. */
    open fun notifyDatasetChanged(isList: Boolean) {
    }

    /** "13": the sort settings changed; list fragments rebuild themselves in the new order. */
    open fun doResortNow() {
    }

    /** "19"/"22": the library changed; list fragments load their data again. */
    open fun refreshList() {
    }
}

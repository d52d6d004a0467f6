package com.ixronor.mkvvideoplayer.tabVision

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.home.ReceiverCompat

/**
 * Base of the older tab fragments (the role base.BaseFragment has for the app-layer screens). A
 * subclass names its layout in getLayout(); onCreateView inflates it.
 *
 * While the view exists, the fragment listens for the app's broadcasts: "notify" (extra "islist")
 * switches list/grid through notifyDatasetChanged, "13" (sort settings changed) calls doResortNow,
 * "19" (library rescanned or renamed) and "22" (library changed) call refreshList.
 *
 * Back: a fragment with nested levels answers canGoBack() and goes up one level in goBack(), which
 * tells whether the back press was consumed.
 */
abstract class VisionBaseFragment : Fragment() {

    private var refreshReceiver: BroadcastReceiver? = null

    abstract fun getLayout(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                try {
                    when (intent?.action) {
                        "notify" -> notifyDatasetChanged(intent.getBooleanExtra("islist", true))
                        "13" -> doResortNow()
                        "19", "22" -> refreshList()
                    }
                } catch (e: Exception) {
                }
            }
        }
        val filter = IntentFilter("notify")
        filter.addAction("13")
        filter.addAction("19")
        filter.addAction("22")
        ReceiverCompat.registerReceiverCompat(requireActivity(), receiver, filter)
        refreshReceiver = receiver
    }

    override fun onDestroyView() {
        refreshReceiver?.let {
            try {
                requireActivity().unregisterReceiver(it)
            } catch (e: Exception) {
            }
        }
        refreshReceiver = null
        super.onDestroyView()
    }

    /** Whether this fragment is below its root level and can consume a back press. */
    open fun canGoBack(): Boolean {
        return false
    }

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

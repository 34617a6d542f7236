/*
 * Lists entries loaded from a JSON asset whose name arrives in the fragment arguments. newInstance
 * stores the name under argName, onCreate reads it back, and onViewCreated reads the asset, parses
 * it with Gson into adBeans, builds the RecyclerView and hands the list to TextQuickAdapter.
 * Tapping a row posts its ad_content on the INTENT_TEXT bus key and closes the host activity.
 * Tapping the LookClick child flips that item's isOpen flag and redraws only that row.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingFragment
import com.solvalin.wenyuelfes.bean_wenyuelfes.AdBean
import com.solvalin.wenyuelfes.databinding.FragmentTextBinding
import com.solvalin.wenyuelfes.tools_wenyuelfes.LiveDataBus
import com.solvalin.wenyuelfes.ui_wenyuelfes.adapter.TextQuickAdapter
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class TextFragment : BaseBindingFragment<FragmentTextBinding>() {
    /**
     * Asset file name; stays null when no arguments were supplied.
     */
    private var assetName: String? = null
    /**
     * Both click handlers look items up here by position; the indexes match because the adapter is
     * filled from this list and the code never reorders it.
     */
    private var adBeans: List<AdBean> = ArrayList()
    private var adapter: TextQuickAdapter? = null
    /**
     * Joins lines without separators, e.g. a file with "[" and "{}]" on two lines yields "[{}]",
     * which leaves JSON intact because line breaks there are only whitespace. On IOException the
     * trace is printed and whatever was read so far, possibly nothing, is returned.
     */
    private fun readAssetText(file: String?, context: Context): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val inputStream = assetManager.open(file!!)
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }


    private fun setupRecyclerView() {
        val mLinearLayoutManager = LinearLayoutManager(requireActivity())
        mLinearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.mRecyclerView.layoutManager = mLinearLayoutManager
        (binding.mRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        adapter = TextQuickAdapter(requireActivity())
        binding.mRecyclerView.adapter = adapter

        // Child clicks fire only for ids registered here, so LookClick must be added before its
        // listener can receive taps.
        adapter!!.addChildClickViewIds(R.id.LookClick)
        adapter!!.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        adapter!!.setEmptyView(R.layout.empty_view)
    }


    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        LiveDataBus.with<String?>("INTENT_TEXT")
            .setStickyData(adBeans[position].ad_content)
        requireActivity().finish()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.LookClick) {
            // isOpen must be non-null here; only the toggled row is rebound, through
            // notifyItemChanged.
            adBeans[position].isOpen = !adBeans[position].isOpen!!
            this.adapter!!.notifyItemChanged(position)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            assetName = it.getString(argName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val json = readAssetText(assetName, requireActivity())
        // The TypeToken keeps the generic element type, so Gson builds AdBean objects instead of
        // generic maps.
        adBeans = Gson().fromJson(json, object : TypeToken<List<AdBean?>?>() {}.type)

        setupRecyclerView()
        adapter!!.setList(adBeans)

    }

    companion object {
        fun newInstance(assetName: String): TextFragment {
            val fragment = TextFragment()
            val args = Bundle()
            // argName is read from the new instance, so the key written here is the same one
            // onCreate reads back.
            args.putString(fragment.argName, assetName)
            fragment.arguments = args
            return fragment
        }
    }
}

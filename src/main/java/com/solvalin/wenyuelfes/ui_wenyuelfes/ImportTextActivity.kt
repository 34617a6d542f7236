package com.solvalin.wenyuelfes.ui_wenyuelfes

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.databinding.ActivityImportTextBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.fragments.TextFragment

/**
 * Ready-made texts: one tab per asset JSON file (a list of AdBean), each shown by a TextFragment.
 * Tapping a text posts it as sticky INTENT_TEXT and closes this screen.
 */
class ImportTextActivity : BaseActivityKt<ActivityImportTextBinding>() {
    private val textSets = listOf("texts_story.json" to "故事", "texts_news.json" to "新闻")

    override fun initView() {
        setupToolbar(binding.viewToolbar, "导入文本")
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = textSets.size
            override fun createFragment(position: Int): Fragment = TextFragment.newInstance(textSets[position].first)
        }
        TabLayoutMediator(binding.viewTabLayout, binding.viewPager2) { tab, position ->
            tab.text = textSets[position].second
        }.attach()
    }

    override fun initData() {}

    override fun initListener() {}
}

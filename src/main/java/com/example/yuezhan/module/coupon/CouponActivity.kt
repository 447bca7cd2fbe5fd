/*
 * Hosts a ViewPager2 with one CouponListFragment page per coupon status, under a tab strip titled
 * from statusNames. The page count comes from statusNames, and TabLayoutMediator ties each tab to
 * the page with the same index.
 */
package com.example.yuezhan.module.coupon

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import org.brarivio.happyvalley.R
import org.brarivio.happyvalley.binding.ViewPagerTabsBinding

class CouponActivity : AppCompatActivity() {
    private lateinit var binding: ViewPagerTabsBinding
    private val statusNames = arrayOf("未使用", "已使用", "已失效")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon)
        setupViews()
    }

    private fun setupViews() {
        binding.toolbar.setLeftClickListener { onBackPressed() }

        binding.pagePostVote.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Positions 0 and 1 map to statuses 0 and 1. Any other position gets status 2,
                // including a page added by extending statusNames.
                return when (position) {
                    0 -> CouponListFragment.newInstance(0)
                    1 -> CouponListFragment.newInstance(1)
                    else -> CouponListFragment.newInstance(2)
                }
            }

            override fun getItemCount(): Int = statusNames.size
        }

        TabLayoutMediator(binding.tabs, binding.pagePostVote) { tab, position ->
            tab.text = statusNames[position]
        }.attach()
    }
}

/*
 * Labels each tab with the name of the SchoolType at the same position in the list the pager
 * adapter also uses.
 */
package com.example.skuo.yuezhan.module.rainbowSchool.rainbowList

import com.example.skuo.yuezhan.entity.school.SchoolType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class TabTextStrategy(private val types: ArrayList<SchoolType>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = types[position].name
    }
}

/*
 * Hosts a tabbed pager with the reservations and active monitoring pages; tabs are built during
 * view setup, and each tab title is taken by position from the same pager adapter that supplies
 * the pages.
 */
package reservation.decoration

import android.os.Bundle
import android.view.View

import app.resources.LayoutResourceIds

import app.binding.TabsPagerBinding

import com.google.android.material.tabs.TabLayoutMediator

import ui.BaseFragment

import ext.hideFragmentKeyboard
import ui.viewBinding


class ReservationBaseFragment : BaseFragment(LayoutResourceIds.tabs_pager) {

    val binding: TabsPagerBinding by viewBinding(TabsPagerBinding::bind)

    override fun setupViews(inflatedView: View, args: Bundle?) {
        setupTabs()
    }

    override fun setupObservers() {}
    override fun setupData() {}

    private fun setupTabs() {
        val adapter = ReservationPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // attach() links the tab strip to the pager so both stay in step; the lambda labels each
        // tab with the adapter's title for that position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
           tab.setText(adapter.getTabTitle(position))
        }.attach()
    }

    override fun hideKeyboard() {
        hideFragmentKeyboard()
    }
}

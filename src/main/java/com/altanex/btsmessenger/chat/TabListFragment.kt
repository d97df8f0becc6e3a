/*
 * Builds the main screen as a ViewPager of two ListView pages, new-message profiles then all
 * profiles, tied to a TabLayout whose first tab carries a count badge. Each page is a
 * ProfileAdapter over its own list. A row tap goes to openDiscussion, which counts the tap, may
 * show an interstitial ad and then replaces the host container with that member's
 * DiscussionFragment.
 */
package com.altanex.btsmessenger.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.altanex.btsmessenger.chat.databinding.FragmentTabListBinding
import com.altanex.btsmessenger.chat.databinding.LayoutMsgListRowBinding
import com.altanex.btsmessenger.chat.databinding.TabItemBadgeBinding
import com.altanex.btsmessenger.chat.model.Profile
import com.altanex.btsmessenger.chat.ui.DiscussionFragment

/** Two pages under tabs: the members who sent a new message, and all the members. */
class TabListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTabListBinding.inflate(inflater, container, false)
        // Pages and titles are matched by index. The pager's count comes from pages, so titles
        // needs an entry for each page.
        val pages = listOf(App.newMsgProfiles, App.profiles)
        val titles = listOf(R.string.messages, R.string.contacts)

        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val list = ListView(container.context)
                list.adapter = ProfileAdapter(pages[position])
                // row indexes that page's own list, so the right Profile is passed on whichever
                // tab was tapped.
                list.setOnItemClickListener { _, _, row, _ -> openDiscussion(pages[position][row]) }
                container.addView(list)
                return list
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val badge = TabItemBadgeBinding.inflate(inflater)
        badge.badgeNb.text = App.newMsgProfiles.size.toString()
        // This is set after setupWithViewPager, which rebuilds the tabs. The count is read once,
        // so 3 new-message profiles show 3.
        binding.tabLayout.getTabAt(0)?.customView = badge.root

        binding.banner2.loadAd()
        return binding.root
    }

    private fun openDiscussion(profile: Profile) {
        // clicks lives in MainActivity and counts every opened discussion. The interstitial is
        // shown on the 3rd, 6th, 9th and later multiples of 3, and only if it has already loaded.
        MainActivity.clicks++
        if (MainActivity.clicks % 3 == 0 && MainActivity.interstitialAd.isAdLoaded) {
            MainActivity.interstitialAd.show()
        }
        // DiscussionFragment picks its member and script by index in App.profiles, so the tapped
        // profile is looked up there. The back-stack entry lets Back return to the tabs.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.hostFragment, DiscussionFragment.newInstance(App.profiles.indexOf(profile)))
            .addToBackStack(null)
            .commit()
    }

    private class ProfileAdapter(private val profiles: List<Profile>) : BaseAdapter() {
        override fun getCount() = profiles.size
        override fun getItem(position: Int) = profiles[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = convertView?.let { LayoutMsgListRowBinding.bind(it) }
                ?: LayoutMsgListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val profile = profiles[position]
            row.thumb.setImageResource(profile.image)
            row.txtName.text = profile.name
            row.txtFunction.text = profile.function
            return row.root
        }
    }
}

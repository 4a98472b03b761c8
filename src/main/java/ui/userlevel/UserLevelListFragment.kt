/*
 * Shows the user's level summary and a paged list of user levels. setupViews builds the list and
 * sends the first requests. The results come back as bus events, which reach the Subscribe methods
 * only while the fragment is resumed. Each UserLevelListLoadedRESTEvent appends a page to items
 * and moves offset forward, and the load-more button requests the next page from that offset. The
 * level number comes from the local user profile source and is observed for the view's lifetime.
 */
package ui.userlevel

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.MyLevelInfoLoadedRESTEvent
import app.event.UserLevelListLoadedRESTEvent
import app.presenter.TouSyncLauncher
import app.resources.MainThreadDispatcher
import app.ui.adapters.SpacingItemDecoration
import app.ui.adapters.UserLevelAdapter
import app.user.UserProfileRepository
import com.go.tou.R
import com.go.tou.databinding.FragmentUserLevelListBinding
import com.go.tou.domain.entities.user.UserLevelDTO
import com.squareup.otto.Subscribe
import javax.inject.Inject
import ui.BaseFragment
import ui.viewBinding

class UserLevelListFragment : BaseFragment(R.layout.fragment_user_level_list), View.OnClickListener  {

    @Inject
    lateinit var restExecutor: TouSyncLauncher

    @Inject
    lateinit var userRepository: UserProfileRepository

    @Inject
    lateinit var bus: MainThreadDispatcher

    private val binding by viewBinding(FragmentUserLevelListBinding::bind)
    private val items = ArrayList<UserLevelDTO>()
    private var adapter: UserLevelAdapter? = null
    private var pageSize = 10
    /**
     * Start of the next page to request; it advances only when a page arrives.
     */
    private var offset = 0
    private var totalCount: Long = 0

    override fun setupObservers() {
        userRepository.getLocalSource()
            .observe(viewLifecycleOwner) {
                it?.let {
                    // format uses the default locale, which may write a comma as the decimal
                    // separator; the replace forces a dot, so a level of 3.46 shows as 3.5.
                    binding.levelText.text = "%1$.1f".format(it.level).replace(",", ".")
                }
            }
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        adapter = UserLevelAdapter()
        binding.levelList.layoutManager = LinearLayoutManager(requireContext())
        binding.levelList.adapter = adapter
        binding.levelList.addItemDecoration(
            SpacingItemDecoration(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.userlevel_card_margin)
            )
        )
        restExecutor.fetchAll()
        // Requests the first page: pageSize 10 starting at offset 0.
        restExecutor.fetchRange(pageSize, offset)
    }

    override fun setupData() {
        binding.showMoreButton.setOnClickListener(this)
        binding.toggleButton.setOnClickListener(this)
        binding.loadMoreButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
    }

    @Subscribe
    fun myLevelInfoLoadedEvent(event: MyLevelInfoLoadedRESTEvent) {
        event.myLevelInfo?.apply {
            binding.levelNameText.text = levelName ?: getString(R.string.none)
            binding.positionText.text = position.toString()
            binding.checkInsText.text = checkIns.toString()
            // A missing partner rating shows as 0.0, with the same comma-to-dot replacement as the
            // level.
            binding.partnerRatingText.text = "%1$.1f".format(partnerRating ?: 0f).replace(",", ".")
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.toggleButton) {
            val layoutManager = binding.levelList.layoutManager as LinearLayoutManager
            // Read before toggleContent changes visibility, so the value taken from the earlier
            // layout is what scrollToPosition receives.
            val position = layoutManager.findLastVisibleItemPosition()

            // Each tap flips toggleContent between visible and gone and sets the icon for the new
            // state.
            if(binding.toggleContent.visibility == View.VISIBLE){
                binding.toggleContent.visibility = View.GONE
                binding.toggleIcon.setImageResource(R.drawable.colorPrimaryDark)
            }
            else{
                binding.toggleContent.visibility = View.VISIBLE
                binding.toggleIcon.setImageResource(R.drawable.muted_2)
            }
            binding.levelList.scrollToPosition(position)
        }
        else if (v == binding.showMoreButton){
            // Expanding the description is one-way: the button hides itself, so nothing here
            // collapses it again.
            binding.shortDescription.visibility = View.GONE
            binding.fullDescription.visibility = View.VISIBLE
            binding.showMoreButton.visibility = View.GONE
            binding.descriptionHeader.text = getString(R.string.read_more)
        }
        else if(v == binding.loadMoreButton){
            restExecutor.fetchRange(pageSize, offset)
        }
        else if(v == binding.backButton){
            router.goBack()
        }
    }

    override fun onPause() {
        // The Subscribe handlers below receive bus events only while this fragment is registered.
        bus.unregister(this)
        super.onPause()
    }

    override fun onResume() {
        // Registering here pairs with the unregister in onPause, so each resume/pause cycle
        // registers exactly once.
        bus.register(this)
        super.onResume()
    }

    @Subscribe
    fun userLevelLoadedEvent(event: UserLevelListLoadedRESTEvent) {
        // Each page is appended to the same items list, which is handed to the adapter again and
        // then fully refreshed.
        items.addAll(event.users)
        adapter?.submitList(items)
        adapter?.notifyDataSetChanged()
        totalCount = event.count

        // Everything has been loaded, no further page to request
        if ((adapter?.itemCount ?: 0).toLong() == totalCount){
            binding.loadMoreButton.visibility = View.INVISIBLE
        }

        // Only pages after the first scroll the list to its end. Offset then moves on: for the
        // first page, offset 0 means no scroll, offset becomes 10, and load more then asks for 10
        // entries from 10.
        if (offset > 0) binding.levelList.smoothScrollToPosition(adapter?.itemCount ?: 0)
        offset += pageSize
    }
}

/*
 * Bottom sheet listing four share targets, each a row in StatsBinding: second and third for the
 * Facebook post and story, fourth and fifth for the Instagram post and story. When the view is
 * created, it reveals the rows of installed apps, wires their clicks, and puts a checked icon on
 * each target whose type is in the networks list. A click builds a fresh SocialNetwork of the
 * matching type and passes it, with the host activity, to onNetworkSelected. The caller sets the
 * callback and the list beforehand; they are read only at view creation and on clicks.
 */
package app.share

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.charger.map.PackageUtils
import app.resources.ColorIds
import app.resources.DrawableIds
import app.ui.dialogs.DialogHelper
import app.binding.StatsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ext.show
import ui.viewBinding

class SocialNetworkBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * While this is null, clicks on the rows do nothing.
     */
    private var onNetworkSelected: ((SocialNetwork, activity: FragmentActivity) -> Unit)? = null
    /**
     * Read once in onViewCreated, so replacing the list afterwards does not update the icons.
     */
    private var networks: List<SocialNetwork> = mutableListOf()
    val binding by viewBinding(StatsBinding::bind)

    private fun applyNetworkIcon(socNetwork: SocialNetwork) {
        // Matching is by class, so two instances of the same class mark the same row.
        if (socNetwork is FacebookPost) {
            binding.secondStat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                ColorIds.checkedIcon,
                0
            )
        } else if (socNetwork is FacebookStory) {
            binding.thirdStat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                ColorIds.checkedIcon,
                0
            )
        } else if (socNetwork is InstagramPost) {
            binding.fourthStat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                ColorIds.checkedIcon,
                0
            )
        } else if (socNetwork is InstagramStory) {
            binding.fifthStat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                ColorIds.checkedIcon,
                0
            )
        }
    }

    private fun checkInstalledApps(context: Context) {
        val isInstagramAvailable = PackageUtils
            .isPackageInstalled(context, "com.instagram.android")
        val isFacebookAvailable = PackageUtils
            .isPackageInstalled(context, "com.facebook.katana")

        // Each installed app reveals both of its rows; the other rows stay as the layout defines
        // them.
        if (isInstagramAvailable) {
            binding.fourthStat.show()
            binding.fifthStat.show()
        }

        if (isFacebookAvailable) {
            binding.thirdStat.show()
            binding.secondStat.show()
        }

        // With neither app installed, the sheet closes and offers an install dialog instead.
        if (!isInstagramAvailable &&
            !isFacebookAvailable
        ) {
            dismiss()
            DialogHelper.showInstallAppDialog(context)
        }
    }

    private fun bindClickListeners() {
        binding.secondStat.setOnClickListener(this)
        binding.thirdStat.setOnClickListener(this)
        binding.fourthStat.setOnClickListener(this)
        binding.fifthStat.setOnClickListener(this)
    }

    fun setOnNetworkSelected(onNetworkSelected: ((SocialNetwork, FragmentActivity) -> Unit)?) {
        this.onNetworkSelected = onNetworkSelected
    }

    fun setNetworks(networks: List<SocialNetwork>) {
        this.networks = networks
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(DrawableIds.bfdSocialNetworks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context
        checkInstalledApps(context)
        bindClickListeners()
        // This runs after checkInstalledApps, so a row can get a checked icon yet stay hidden when
        // its app is missing.
        for (socNetwork in networks) applyNetworkIcon(
            socNetwork
        )
    }

    override fun onClick(view: View?) {
        if (view == binding.secondStat) {
            // requireActivity throws if the sheet is no longer attached to an activity.
            onNetworkSelected?.invoke(FacebookPost(), requireActivity())
        } else if (view == binding.thirdStat) {
            onNetworkSelected?.invoke(
                FacebookStory(),
                requireActivity()
            )
        } else if (view == binding.fourthStat) {
            onNetworkSelected?.invoke(
                InstagramPost(),
                requireActivity()
            )
        } else if (view == binding.fifthStat) {
            onNetworkSelected?.invoke(
                InstagramStory(),
                requireActivity()
            )
        }
    }

    companion object
}

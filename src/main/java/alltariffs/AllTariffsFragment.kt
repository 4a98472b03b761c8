/*
 * Shows one charger's details and its full list of day-part tariffs, all taken from the arguments
 * Bundle that Factory.newInstance fills. setupViews reads each key and writes the matching views.
 * The tariff array goes to a TariffAdapter on a RecyclerView decorated with DayPartDecoration. The
 * charger number, power, connector, hours, VIP flag and connector status each drive text, images
 * or visibility. The VIP block reads the charger number text written earlier, so the number must
 * be bound first; setupData only wires the back button, which exits through router.
 */
package alltariffs

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentAllTariffsBinding
import app.resources.ColorIds
import app.resources.ColorResourceIds
import app.resources.DrawableIds
import app.resources.StringResourceIds
import com.go.tou.domain.entities.location.ConnectorStatus
import com.go.tou.domain.entities.location.ConnectorType
import ext.getColorCompat
import ext.hide
import ext.loadUrl
import ext.show
import org.threeten.bp.LocalDateTime
import tariff.UniversalUiTariff
import ui.BaseFragment
import ui.viewBinding

class AllTariffsFragment : BaseFragment(DrawableIds.fragment_all_tariffs), View.OnClickListener {

    private val binding by viewBinding { FragmentAllTariffsBinding.bind(it) }
    private val adapter = TariffAdapter()
    private val brandName = "VOLTLINE"

    override fun setupViews(inflatedView: View, args: Bundle?) {
        arguments?.run {
            // filterIsInstance drops any entry that is not a UniversalUiTariff. If the key is
            // missing, the RecyclerView gets no layout manager, adapter or decoration. The
            // decoration captures the current time once, so the highlighted day stays as of this
            // call.
            getParcelableArray("UNIVERSAL_DAY_PART_LIST")?.filterIsInstance<UniversalUiTariff>()?.let { uiTariff ->
                DayPartDecoration(requireContext(), LocalDateTime.now()).apply {
                    binding.rvTariffs.run {
                        layoutManager = LinearLayoutManager(context)
                        adapter = this@AllTariffsFragment.adapter
                        addItemDecoration(this@apply)
                    }
                }
                adapter.submitList(uiTariff.toList())
            }

            getString("UNIVERSAL_DAY_PART_CHARGER_NUM")?.let {
                // Numbers longer than two characters use the long container: "7" or "12" take the
                // short one, "A103" the long one.
                if (it.length > 2) {
                    binding.tvChargerNumberLong.text = it
                    binding.containerChargerNumberLong.show()
                    binding.containerChargerNumber.hide()

                } else {
                    binding.containerChargerNumber.show()
                    binding.containerChargerNumberLong.hide()
                    binding.tvChargerNumber.text = it

                    // The VIP block below runs later and decides the final visibility of
                    // ivVipNumber.
                    binding.tvChargerNumber.show()
                    binding.ivVipNumber.show()
                }
            }
            binding.tvBrandName.text = brandName
            getString("UNIVERSAL_DAY_PART_MAX_POWER")?.let {
                binding.tvMaxPower.text = it
            }

            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 (TIRAMISU) and above use the typed getParcelable overload; older
                // versions use the generic call.
                getParcelable("UNIVERSAL_DAY_PART_CONNECTOR", ConnectorType::class.java)
            } else {
                getParcelable<ConnectorType>("UNIVERSAL_DAY_PART_CONNECTOR")
            }).apply {
                // A null connector leaves the name null and passes null to loadUrl.
                binding.tvConnectorName.text = this?.name
            }.also {
                binding.ivConnector.loadUrl(it?.imageUrl)
            }

            getString("UNIVERSAL_DAY_PART_WORKING_HOURS")?.let {
                binding.tvWorkingHours.text = it
            }
            getBoolean("UNIVERSAL_DAY_PART_VIP").also { isVip ->
                if (isVip) {
                    // Only the short-number branch writes tvChargerNumber, so with a long number
                    // this check sees whatever text that view already held.
                    if (binding.tvChargerNumber.text.isNotBlank()) {
                        binding.ivVipNumber.show()
                    } else {
                        binding.ivVipNumber.hide()
                    }
                } else binding.ivVipNumber.hide()

                if (isVip) binding.vipBadge.show() else binding.vipBadge.hide()
            }
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("UNIVERSAL_DAY_STATUS", ConnectorStatus::class.java)
            } else {
                getParcelable<ConnectorStatus>("UNIVERSAL_DAY_STATUS")
            })?.let {
                when (it) {
                    ConnectorStatus.AVAILABLE -> {
                        // Each branch sets text, text colour and indicator background from
                        // resources. If the fragment is detached, context is null, so text and
                        // background become null and the colour is left alone.
                        binding.tvStatus.text = context?.getString(StringResourceIds.status_available)
                        context?.let { ctx ->
                            binding.tvStatus.setTextColor(ctx.getColorCompat(ColorResourceIds.accent))
                        }
                        binding.statusIndicator.background = context?.let { ctx ->
                            ContextCompat.getDrawable(ctx, ColorIds.bg_status_available)
                        }
                    }

                    ConnectorStatus.OCCUPIED ->   {
                        binding.tvStatus.text = context?.getString(StringResourceIds.status_occupied)
                        context?.let { ctx ->
                            binding.tvStatus.setTextColor(ctx.getColorCompat(ColorResourceIds.status_occupied))
                        }
                        binding.statusIndicator.background = context?.let { ctx ->
                            ContextCompat.getDrawable(ctx, ColorIds.bg_status_occupied)
                        }
                    }

                    ConnectorStatus.ON_REPAIR -> {
                        binding.tvStatus.text = context?.getString(StringResourceIds.status_on_repair)
                        context?.let { ctx ->
                            binding.tvStatus.setTextColor(ctx.getColorCompat(ColorResourceIds.status_on_repair))
                        }
                        binding.statusIndicator.background = context?.let { ctx ->
                            ContextCompat.getDrawable(ctx, ColorIds.bg_status_on_repair)
                        }
                    }

                    else -> {}
                }
            }

        }

    }

    override fun setupData() {
        binding.btnBack.setOnClickListener(this)
    }

    override fun setupObservers() {

    }

    override fun onClick(v: View?) {
        when (v) {
            // Only the back button is handled; clicks from any other view are ignored.
            binding.btnBack -> router.exit()
        }
    }

    companion object Factory {

        /**
         * The keys here must match the ones setupViews reads; a null chargerNum or status is
         * stored as null and then skipped when read.
         */
        fun newInstance(
            universalDayPartList: Array<UniversalUiTariff>,
            chargerNum: String?,
            isVip: Boolean,
            workingHours: String,
            connector: ConnectorType,
            maxPower: String,
            status: ConnectorStatus?,
        ): Fragment = AllTariffsFragment().apply {
            arguments = Bundle().apply {
                putString("UNIVERSAL_DAY_PART_CHARGER_NUM", chargerNum)
                putParcelableArray("UNIVERSAL_DAY_PART_LIST", universalDayPartList)
                putString("UNIVERSAL_DAY_PART_MAX_POWER", maxPower)
                putParcelable("UNIVERSAL_DAY_PART_CONNECTOR", connector)
                putString("UNIVERSAL_DAY_PART_WORKING_HOURS", workingHours)
                putBoolean("UNIVERSAL_DAY_PART_VIP", isVip)
                putParcelable("UNIVERSAL_DAY_STATUS", status)
            }
        }
    }

}

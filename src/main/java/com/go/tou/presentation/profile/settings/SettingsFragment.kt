/*
 * Runs the profile settings screen. It shows the user's email, billing flag, distance unit and map
 * style, and routes taps to bottom sheets, an environment picker, token copying, local data
 * clearing and navigation. setupViews fills the labels once from stored values. setupObservers
 * then keeps them in step with the stored profile and shared preferences, so choices made in the
 * bottom sheets appear here without callbacks. The billing switch goes through SettingsViewModel,
 * and failures reported by the view model are shown as dialogs.
 */
package com.go.tou.presentation.profile.settings

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.charger.map.ClipboardUtils
import com.go.tou.R
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.databinding.FragmentSettingsBinding
import config.AppConfig
import config.Environment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialogs.DialogHelper
import ui.distance.DistanceSettingsFragment
import ext.hide
import ext.show
import ext.showShortToast
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import data.mapfilter.LocalMapFilterStore
import app.mapstyle.MapStyleBottomSheet
import app.mapstyle.MapStyleProvider
import app.navigation.Screens
import preferences.BooleanPreferenceLiveData
import preferences.LongPreferenceLiveData
import app.prefs.AppSharedPreferences
import retrofit2.HttpException
import auth.AuthSession
import app.units.DistanceUnit
import app.user.UserProfileRepository
import app.session.SessionDataCleaner
import ui.viewBinding

/**
 * The fragment is its own click and checked-change listener, so onClick and onCheckedChanged find
 * the bound view that fired by comparing it with the binding fields.
 */
@AndroidEntryPoint
class SettingsFragment : HiltSettingsFragment(R.layout.fragment_settings),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Inject
    internal lateinit var environmentManager: AppConfig

    @Inject
    lateinit var userRepository: UserProfileRepository

    @Inject
    lateinit var dialogHelper: LocalMapFilterStore

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences

    @Inject
    lateinit var sessionManager: AuthSession

    @Inject
    lateinit var userLocalDataManager: SessionDataCleaner

    // ViewBinding field
    private val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)

    // ViewModel field
    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view and its binding are
     * destroyed.
     */
    override fun setupObservers() {
        userRepository.getLocalSource().observe(viewLifecycleOwner, Observer {
            val billingStatus = it?.sendBilling
            it?.let {
                // A null profile or a null sendBilling leaves the switch as it is.
                if (billingStatus != null) {
                    // The listener is removed while the stored value is applied, so setChecked
                    // does not fire onCheckedChanged and send the same value back through
                    // setSendBilling. It is put back right after.
                    binding.switchSendBilling.setOnCheckedChangeListener(null)
                    binding.switchSendBilling.setChecked(billingStatus)
                    binding.switchSendBilling.setOnCheckedChangeListener(this)
                }
            }
            // This runs even for a null profile, and then the email text is cleared.
            binding.textEmail.text = it?.email
        })

        viewModel.errorState.observe(viewLifecycleOwner, Observer {
            DialogHelper.showTextMessage(
                message = it.toString(),
                context = binding.root.context
            )
        })

        // Only failures that carry content are shown, using the exception's customMessage.
        viewModel.failureState.observe(viewLifecycleOwner, Observer {
            val error = it.content as HttpException?
            if (error != null) {
                DialogHelper.showTextMessage(
                    message = (error as GTUHttpException).customMessage,
                    context = binding.root.context
                )
            }
        })

        // This observer and the next one use the observed flag only as a change signal. Either map
        // style flag changing makes MapStyleProvider read the selected title again.
        BooleanPreferenceLiveData(appSharedPreferences.sharedPreferences, "pref_map_style_auto", false).observe(
            viewLifecycleOwner,
            Observer { status ->
                binding.textMapStyle.text =
                    getString(MapStyleProvider().getSelectedTitleRes(appSharedPreferences))
            })

        BooleanPreferenceLiveData(appSharedPreferences.sharedPreferences, "pref_map_style_night", false).observe(
            viewLifecycleOwner,
            Observer { status ->
                binding.textMapStyle.text =
                    getString(MapStyleProvider().getSelectedTitleRes(appSharedPreferences))
            })

        LongPreferenceLiveData(appSharedPreferences.sharedPreferences, "pref_selected_distance_units", 0L).observe(
            viewLifecycleOwner,
            Observer {
                // The label is worked out again from getDistanceUnits. An id that matches no
                // DistanceUnit sets the text to null, which leaves it empty.
                binding.textDistanceUnits.text =
                    DistanceUnit.fromId(appSharedPreferences.getDistanceUnits())
                        ?.let { unit -> getString(unit.nameRes) }
            })
    }

    /**
     * Sets the first state before any observer delivers. The email row is shown only when the
     * repository has an email, and the hidden group always starts hidden.
     */
    override fun setupViews(inflatedView: View, args: Bundle?) {
        if (userRepository.hasEmail()) binding.emailGroup.show() else binding.emailGroup.hide()
        binding.hiddenGroup.hide()
        showDistanceUnits()
        showMapStyle()
    }

    /**
     * Wires every clickable row and both switches to this fragment.
     */
    override fun setupData() {
        binding.textDistanceUnits.setOnClickListener(this)
        binding.textMapStyle.setOnClickListener(this)
        binding.buttonBack.setOnClickListener(this)
        binding.textEnvironment.setOnClickListener(this)
        binding.textCopyToken.setOnClickListener(this)
        binding.textClearData.setOnClickListener(this)
        binding.textDeleteAccount.setOnClickListener(this)
        binding.switchSendBilling.setOnCheckedChangeListener(this)
        binding.switchOption.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView) {
            // The option switch only saves its state. Nothing here reads that state back into the
            // switch.
            binding.switchOption -> appSharedPreferences.setLeakCanaryEnabled(isChecked)
            binding.switchSendBilling -> viewModel.setSendBilling(isChecked)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            // Both bottom sheets open on the activity's fragment manager under the same tag.
            binding.textDistanceUnits -> DistanceSettingsFragment().show(
                requireActivity().supportFragmentManager,
                "ModalBottomSheet"
            )
            binding.textMapStyle -> MapStyleBottomSheet().show(
                requireActivity().supportFragmentManager,
                "ModalBottomSheet"
            )
            binding.textEnvironment -> showEnvironmentDialog(requireContext())
            binding.textCopyToken -> {
                // Without a token, nothing is copied and no toast is shown.
                val token = sessionManager.getToken() ?: return
                ClipboardUtils.copyToClipboard(binding.root.context, token)
                showShortToast("Token copied to clipboard")
            }
            binding.textClearData -> { clearUserLocalData() }
            binding.textDeleteAccount -> router.g(Screens.openDeleteUser())
            binding.buttonBack -> {
                router.f()
            }
        }
    }

    private fun clearUserLocalData() {
        // logout runs on the IO dispatcher, and navigation happens only after it returns, back on
        // the main thread. The job belongs to the view lifecycle, so leaving the screen first can
        // cancel it before navigation.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                userLocalDataManager.logout()
            }
            router.h(Screens.openRating())
        }
    }

    private fun showEnvironmentDialog(context: Context) {
        val environmentItems =
            environmentManager.getExtraItems()
        val currentEnv: Environment? =
            environmentManager.getEnvironment()

        // Finds the current environment by name. If it is null or not in the list, indexOf gives
        // -1 and the dialog opens with nothing checked. For example, with items A, B, C and
        // current B, the index is 1.
        val checkedItemIndex = environmentItems
            .map { it.name }
            .toTypedArray().indexOf(currentEnv?.name)

        val alertDialog = MaterialAlertDialogBuilder(context).apply {
            setTitle("Select Environment")
            // The item click handler is empty because the list keeps its own checked position,
            // which Apply reads.
            setSingleChoiceItems(
                environmentItems.map { it.name }.toTypedArray(),
                checkedItemIndex
            ) { _: DialogInterface?, _: Int -> }
            setPositiveButton("Apply") { dialog: DialogInterface?, which: Int ->
                val listView = (dialog as AlertDialog).listView
                val selectedPosition = listView.checkedItemPosition
                // No environment is checked
                if (selectedPosition < 0) return@setPositiveButton

                // The position indexes environmentItems directly because the dialog list was built
                // from it in the same order. The toast then asks for a restart.
                environmentManager.setEnvironment(environmentItems.get(selectedPosition))
                showShortToast("Need to restart app")
            }
        }
        alertDialog.show()
    }

    /**
     * first throws if no item has isSelected set, so getItems must mark one.
     */
    private fun showMapStyle() {
        binding.textMapStyle.text =
            getText(
                MapStyleProvider().getItems(
                    appSharedPreferences
                ).first { it.isSelected }.titleRes
            ).toString()
    }

    /**
     * If the stored id matches no DistanceUnit, the label keeps the text from the layout.
     */
    private fun showDistanceUnits() {
        DistanceUnit.fromId(appSharedPreferences.getDistanceUnits())?.nameRes
            ?.let { binding.textDistanceUnits.text = getText(it).toString() }
    }

}

/*
 * Loads one car by the id in the fragment arguments and lists its configurations. setupViews
 * builds the adapter, while setupObservers subscribes to the view model and then starts the load;
 * submitList is skipped while the adapter is still null. Each result stores the car model id,
 * which item clicks send with the configuration id to the spec screen. The view model's loading
 * flag shows or hides an included section, and its failures become a dialog or go to generic
 * network handling.
 */
package com.go.tou.presentation.profile.mycars.configuration

import adapters.ConfigurationAdapter
import adapters.ItemClickListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.go.tou.data.network.rest.exception.GTUHttpException
import app.binding.RecyclerScreenBinding
import app.ui.dialogs.DialogHelper
import app.charger.map.NetworkErrorHandler
import event.EventObserver
import ext.fadeIn
import ext.hide
import javax.inject.Inject
import app.navigation.Screens
import app.prefs.AppSharedPreferences
import app.resources.DrawableIds
import retrofit2.HttpException
import ui.viewBinding

class CarConfigurationsFragment : BaseConfigurationFragment(DrawableIds.fragment_car_configurations),
    View.OnClickListener {

    val binding by viewBinding(RecyclerScreenBinding::bind)

    /**
     * Set from each result's model id rather than from the argument; item clicks pass this id to
     * the spec screen.
     */
    private var carId: Long = 0

    private val viewModelDelegate: CarConfigurationsViewModel by viewModels()

    private var adapter: ConfigurationAdapter? = null

    @Inject
    lateinit var pref: AppSharedPreferences

    companion object {
        private const val CAR_ID = "CAR_ID"

        /**
         * The id goes into the arguments Bundle, which Android keeps when it recreates the
         * fragment.
         */
        fun newInstance(carId: Long) = CarConfigurationsFragment().apply {
            arguments = Bundle().apply {
                putLong(CAR_ID, carId)
            }
        }
    }

    override fun setupObservers() {
        // This local shadows the field and is used only to make the request.
        val carId = requireArguments().getLong(CAR_ID)

        viewModelDelegate.cars.observe(viewLifecycleOwner) {
            this.carId = it.electrocarModel.id
            binding.secondText.text = "${it.carBrand.name} ${it.electrocarModel.name}"
            adapter?.submitList(it.evConfigurations)
        }

        viewModelDelegate.loadingState.observe(viewLifecycleOwner) {
            if (it) {
                binding.includedSection.root.fadeIn()
            } else {
                binding.includedSection.root.hide()
            }
        }

        viewModelDelegate.failureState.observe(viewLifecycleOwner, EventObserver { httpException: HttpException ->
            val context = context ?: return@EventObserver
            // Errors of this type carry a customMessage that is shown as plain text; other HTTP
            // errors get the generic handler with an empty callback.
            if (httpException is GTUHttpException) {
                DialogHelper.showTextMessage(
                    context = context,
                    message = httpException.customMessage
                )
            } else {
                NetworkErrorHandler.handleNetworkError(httpException, context, {})
            }
        })

        // This runs after the observers are attached; each call to setupObservers starts a new
        // request.
        viewModelDelegate.loadConfigurations(carId)
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        adapter = ConfigurationAdapter(
            object : ItemClickListener {
                override fun onItemClick(itemId: Long) {
                    router.navigate(Screens.openCarSpec(carId, itemId))
                }
            },
            pref
        )

        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(context)
    }

    override fun setupData() {
        binding.headerImage.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Matches the clicked view against the binding's views; clicks from any other view do
        // nothing.
        when (view) {
            binding.headerImage -> {
                router.navigateBack()
            }

            binding.actionButton -> {
                router.navigate(Screens.openCarReport())
            }
        }
    }
}

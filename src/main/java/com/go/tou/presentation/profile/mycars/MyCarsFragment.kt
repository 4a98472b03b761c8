/*
 * Shows the user's cars in a list, lets them enter an edit mode to pick the car in use, and saves
 * the edited list through MyCarsViewModel. Each list from carsLiveData is copied into the local
 * cars list and submitted to the adapter, and it always closes edit mode. Edits then build new
 * lists from cars, submit them and replace cars, so cars always matches what the adapter was last
 * given. Save sends cars to the view model, whose result comes back through carsLiveData.
 * carsAdapter is created in setupViews, and until then the safe-call submitList calls do nothing.
 */
package com.go.tou.presentation.profile.mycars

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.mycars.list.CarClickListener
import app.mycars.list.CarListAdapter
import app.mycars.list.SectionHeaderDecoration
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.presentation.profile.mycars.entities.CarModel
import app.binding.RecyclerLayoutBinding
import app.charger.map.NetworkErrorHandler
import event.EventObserver
import ext.fadeIn
import ext.hide
import ext.show
import app.navigation.Screens
import app.prefs.AppSharedPreferences
import app.resources.DrawableIds
import app.resources.StringResourceIds
import javax.inject.Inject
import ui.viewBinding

class MyCarsFragment : BaseMyCarsFragment(DrawableIds.myCarMarker), OnClickListener {

    @Inject
    lateinit var pref: AppSharedPreferences

    private val viewModel: MyCarsViewModel by viewModels()
    val binding by viewBinding(RecyclerLayoutBinding::bind)
    private var carsAdapter: CarListAdapter? = null
    /**
     * Local working copy of the list; the save button sends it to saveCars, so it must be updated
     * after every submitList.
     */
    private var cars: MutableList<CarModel> = mutableListOf()
    /**
     * Toggled by subtitle clicks and reset to false on every carsLiveData emission, so a reload or
     * save always leaves edit mode.
     */
    private var editMode = false

    override fun setupObservers() {
        viewModel.carsLiveData.observe(viewLifecycleOwner) {
            when {
                it.isNullOrEmpty().not() -> {
                    // With a single car the subtitle, which is the edit-mode toggle, is not shown.
                    if (it.size == 1) {
                        binding.subtitleText.hide()
                    } else {
                        binding.subtitleText.show()
                    }
                    binding.listContainer.hide()
                    binding.recyclerView.show()
                    cars.clear()
                    cars.addAll(it)
                    carsAdapter?.submitList(it)
                }

                else -> {
                    binding.listContainer.show()
                    binding.recyclerView.hide()
                    binding.subtitleText.hide()
                }
            }
            // exitEditMode is called without reloading because the new list was just submitted
            // above.
            editMode = false
            exitEditMode()
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it) binding.headerBinding.root.fadeIn() else binding.headerBinding.root.hide()
        }
        // Failures that are GTUHttpException are ignored here; any other failure goes to the
        // shared network error handler with an empty callback.
        viewModel.failureState.observe(viewLifecycleOwner, EventObserver {
            context?.let {ctx ->
                if (it !is GTUHttpException) {
                    NetworkErrorHandler.handleNetworkError(it, ctx) {}
                }
            }
        })
        // Loading starts only after all three observers are registered, so no emission is missed.
        viewModel.loadCars()
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        carsAdapter = CarListAdapter(object : CarClickListener {
            override fun onCarSelected(item: CarModel) {
                // The save button starts disabled in edit mode and is enabled once a car is
                // selected.
                markCarInUse(item)
                binding.secondaryButton.enableButton()
            }

            override fun onCarClick(item: CarModel) {}

            override fun onCarDetailsClick(id: Long) {
                router.navigateTo(Screens.instance.openCarDetails(id))
            }
        }, pref)

        binding.recyclerView.adapter = carsAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(SectionHeaderDecoration(requireContext()))
    }

    override fun setupData() {
        binding.iconImage.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.primaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
    }

    private fun enterEditMode() {
        binding.subtitleText.text = getString(StringResourceIds.saveCars)
        binding.secondaryButton.show()
        binding.secondaryButton.disableButton()
        binding.primaryButton.hide()
        // Flips isEditable on each copied item, so cars shown as not editable become editable on
        // entry.
        val newList = cars.map { it.copy().apply { isEditable = it.isEditable.not() } }.toMutableList()
        carsAdapter?.submitList(newList)
        cars.apply {
            clear()
            addAll(newList)
        }
    }

    private fun markCarInUse(item: CarModel) {
        // Every car loses inUse and is marked editable, then only the car whose id matches gets
        // inUse; if no id matches, no car is in use.
        val newList = cars.map { car ->
            car.copy().apply {
                inUse = false
                isEditable = true
            }
        }.toMutableList()
        val newItem = newList.firstOrNull { it.id == item.id }
        newItem?.inUse = true
        // Moves the chosen car to the front, for example selecting C in [A, B, C] gives [C, A, B],
        // with the others keeping their order because sortWith is stable.
        if (newList.size > 1) newList.sortWith(InUseFirstComparator())
        carsAdapter?.submitList(newList)
        cars.apply {
            clear()
            addAll(newList)
        }
    }

    /**
     * With needToUpdateList true, local edits are dropped by resubmitting the last list held in
     * carsLiveData.
     */
    private fun exitEditMode(needToUpdateList: Boolean = false) {
        binding.subtitleText.text = getString(StringResourceIds.changeCars)
        binding.secondaryButton.hide()
        binding.primaryButton.show()

        when (needToUpdateList) {
            true -> viewModel.carsLiveData.value?.let {
                cars.clear()
                cars.addAll(it)
                carsAdapter?.submitList(it)
            }

            else -> Unit
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.iconImage -> router.exit()
            binding.primaryButton -> router.navigateTo(Screens.instance.openBrandModel())
            // Sends the local list with its current inUse flags.
            binding.secondaryButton -> viewModel.saveCars(cars)
            binding.subtitleText -> {
                editMode = editMode.not()
                when (editMode) {
                    true -> enterEditMode()
                    else -> exitEditMode(true)
                }
            }
        }
    }

    // Puts the car in use before all others
    class InUseFirstComparator : Comparator<CarModel> {
        /**
         * Because false sorts before true, reversing the arguments puts in-use cars first, for
         * example o1 in use and o2 not gives compareValues(false, true), which is negative.
         */
        override fun compare(o1: CarModel, o2: CarModel): Int = compareValues(o2.inUse, o1.inUse)
    }
}

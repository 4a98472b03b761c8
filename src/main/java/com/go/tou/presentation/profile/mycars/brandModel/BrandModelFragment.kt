/*
 * Shows a searchable list of car models for the user to pick from, backed by EditCarsViewModel.
 * The view model's cars stream fills both the adapter and the cached carList. The search field
 * filters that cached list on each text change. Tapping a car opens its configuration screen
 * through onCarSelected, and the back and report buttons share one onClick handler. Save results
 * close the screen, and failures show a message dialog.
 */
package com.go.tou.presentation.profile.mycars.brandModel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.Screens
import app.resources.LayoutIds
import app.resources.StringResourceIds
import app.ui.dialogs.DialogHelper
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.databinding.FragmentEditUserCarBinding
import event.EventObserver
import ext.fadeIn
import ext.hide
import ext.hideKeyboard
import ext.showShortToast
import ui.viewBinding

class BrandModelFragment : BaseBrandModelFragment(LayoutIds.fragmentEditUserCar), View.OnClickListener, CarSelectionListener {

    val binding by viewBinding(FragmentEditUserCarBinding::bind)
    val viewModel by viewModels<EditCarsViewModel>()
    /**
     * Created lazily and given this fragment as the listener, so taps on a row reach
     * onCarSelected.
     */
    private val carsAdapter by lazy {
        CarsSelectorAdapter(
            CarDiffCallback,
            this
        )
    }

    /**
     * Holds the full, unfiltered list from the last load and is null until the first load arrives.
     * Every search filters from this list rather than from what is on screen, so deleting
     * characters widens the results again.
     */
    var carList: List<UICarModel>? = null

    override fun setupObservers() {
        with(viewModel) {
            cars.observe(viewLifecycleOwner) {
                // Events without content are skipped, so the previous list and adapter contents
                // stay as they were.
                val carsList = it.content ?: return@observe
                carList = carsList
                carsAdapter.submitList(carsList)
            }

            saveResult.observe(viewLifecycleOwner, EventObserver {
                // Hides the keyboard before navigating back, so it is not left open after a save.
                hideKeyboard()
                showShortToast(getString(StringResourceIds.carSaved))
                router.navigateBack()
            })
            failureState.observe(viewLifecycleOwner, EventObserver {
                context?.let { context ->
                    DialogHelper.showTextMessage(
                        message = (it as GTUHttpException).customMessage,
                        context = context
                    )
                }
            })
            loadCars()

            loading.observe(viewLifecycleOwner) {
                // Fades the loading overlay in while loading is true and hides it otherwise.
                binding.loadingLayout.root.run {
                    if (it) {
                        fadeIn()
                    } else {
                        hide()
                    }
                }
            }
        }
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        with(binding.carsRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = carsAdapter
            addItemDecoration(StickyHeaderDecoration(context))
        }
        with(binding.etCarSearch) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A blank or empty query restores the full list. Otherwise each item is kept
                    // only if matchesQuery accepts the typed text. If nothing has loaded yet,
                    // carList is null, so the filter yields null and the adapter is given null.
                    if (!s.isNullOrBlank()) {
                        carList?.filter {
                            it.matchesQuery(s.toString())
                        }.let { cars ->
                            carsAdapter.submitList(cars)
                        }
                    } else {
                        carsAdapter.submitList(carList)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }
    }

    override fun onCarSelected(carId: Long) {
        router.navigateTo(Screens.openCarConfiguration(carId))
    }

    override fun setupData() {
        with(binding) {
            // Both buttons use the fragment as their click listener, so onClick must tell them
            // apart by comparing views.
            binding.backButton.setOnClickListener(this@BrandModelFragment)
            reportButton.setOnClickListener(this@BrandModelFragment)
        }
    }

    override fun onClick(view: View?) {
        with(binding) {
            when {
                // Any view other than the back and report buttons falls through without action.
                view == binding.backButton -> {
                    router.navigateBack()
                }
                else -> {
                    if (view == reportButton) {
                        router.navigateTo(Screens.openCarReport())
                    }
                }
            }
        }
    }
}

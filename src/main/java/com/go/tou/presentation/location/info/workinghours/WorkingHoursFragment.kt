/*
 * Shows a location's working hours as a list with one row per opening range, and a shimmer
 * placeholder while no data has arrived. The location id travels in the fragment arguments from
 * newInstance to setupObservers, which asks WorkingHoursViewModel to load. setupViews collects the
 * view model's state flow while the view is at least STARTED, and either renders rows or falls
 * back to the shimmer. Rendering flattens each day into row models, so one day can yield several
 * rows.
 */
package com.go.tou.presentation.location.info.workinghours

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ShimmerListBinding2
import app.resources.DrawableIds
import app.resources.StringResourceIds
import com.go.tou.domain.entities.location.workinghours.WorkingHoursItemResponse
import ext.fadeOutGone
import ext.hide
import ext.show
import kotlinx.coroutines.launch
import workinghours.WorkingHoursAdapter
import workinghours.WorkingHoursModel
import ui.viewBinding

class WorkingHoursFragment : HiltWorkingHoursFragment(DrawableIds.fragmentWorkingHours), View.OnClickListener {

    private val binding by viewBinding(ShimmerListBinding2::bind)
    private val viewModel by viewModels<WorkingHoursViewModel>()

    override fun setupObservers() {
        // Without arguments no load starts and the shimmer stays up; if the key is missing,
        // Bundle.getLong returns 0 and that id is requested.
        arguments?.let { args ->
            val locationId = args.getLong("locationId")
            viewModel.loadWorkingHours(locationId)
        }
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return; the
            // StateFlow then hands over its latest value again, so the list is rebuilt.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.workingHours.collect { workingHours ->
                    // No data yet: keep the shimmer placeholder visible
                    workingHours?.let {
                        renderWorkingHours(it)
                    } ?: run {
                        showEmptyState()
                    }
                }
            }
        }
    }

    override fun setupData() {
        // Header clicks reach onClick below, the only click target registered with this fragment.
        binding.headerImage.setOnClickListener(this)
    }

    private fun renderWorkingHours(workingHoursList: List<WorkingHoursItemResponse>) {

        // A new adapter and layout manager are attached on every emission, replacing those from
        // the previous render.
        val workingHoursListAdapter = WorkingHoursAdapter()

        with(binding.recyclerView) {
            adapter = workingHoursListAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // The list is shown and the shimmer stopped before rows are built, so an empty but
        // non-null list ends with a blank list and no shimmer.
        show(binding.recyclerView)
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.fadeOutGone()

        val transformedWorkingHours = mutableListOf<WorkingHoursModel>()

        // Example: a day with no ranges gives one row with the closed string; a day with two
        // ranges gives two rows, the second with a null dayOfWeek.
        workingHoursList.forEach { workingHours ->

            val ranges =
                if (workingHours.ranges.isEmpty()) {
                    listOf(
                        WorkingHoursModel(
                            dayOfWeek = workingHours.dayOfWeek,
                            isCurrentDayOpen = workingHours.isCurrentDayOpen,
                            workingHoursType = workingHours.workingHoursType,
                            rangeFormattedValue = getString(StringResourceIds.closed),
                        ),
                    )
                } else {
                    // The open flag and type are copied onto every row of the day, not only the
                    // first.
                    workingHours.ranges.mapIndexed { index, timeRange ->

                        if (index == 0) {

                            WorkingHoursModel(
                                dayOfWeek = workingHours.dayOfWeek,
                                isCurrentDayOpen = workingHours.isCurrentDayOpen,
                                workingHoursType = workingHours.workingHoursType,
                                rangeFormattedValue = timeRange.getFormattedTime(requireContext()),
                            )
                        } else {

                            // Further ranges of the same day are listed without the day label
                            WorkingHoursModel(
                                dayOfWeek = null,
                                isCurrentDayOpen = workingHours.isCurrentDayOpen,
                                workingHoursType = workingHours.workingHoursType,
                                rangeFormattedValue = timeRange.getFormattedTime(requireContext()),
                            )
                        }
                    }
                }

            transformedWorkingHours.addAll(ranges)
        }

        // Rows keep the input order, days first, then ranges within each day.
        workingHoursListAdapter.submitList(transformedWorkingHours)
    }

    private fun showEmptyState() {
        // Restarts the shimmer, since an earlier render may have stopped it and faded it out.
        binding.shimmerLayout.startShimmer()
        show(binding.shimmerLayout)
        hide(binding.recyclerView)
    }

    override fun onClick(v: View?) {
        if (v == binding.headerImage) {
            router.f()
        }
    }

    companion object Factory {
        /**
         * Writes the id under the same "locationId" key that setupObservers reads, so the two
         * strings must match.
         */
        fun newInstance(locationId: Long) = WorkingHoursFragment().apply {
            this.arguments = bundleOf(
                "locationId" to locationId,
            )
        }
    }
}

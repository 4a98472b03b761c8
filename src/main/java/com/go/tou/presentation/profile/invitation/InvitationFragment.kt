/*
 * Shows a friend-invitation link and lets the user share it, copy it or go back. Observers on
 * InvitationViewModel are registered before the fetch is requested. The link observer stores the
 * link, fills the text, stops the shimmer and only then wires the share and copy clicks. Failure
 * and error events each appear once as a text dialog.
 */
package com.go.tou.presentation.profile.invitation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.charger.map.ClipboardUtils
import app.ui.dialogs.DialogHelper
import com.go.tou.R
import com.go.tou.data.network.rest.exception.GTUHttpException
import app.binding.ShimmerProductBinding
import ui.viewBinding

class InvitationFragment : BaseInvitationFragment(R.layout.fragment_friend_invitation), View.OnClickListener {
    private val viewModel: InvitationViewModel by viewModels()
    /**
     * Stays null until the first link arrives; share and copy read it from here.
     */
    var inviteLink: String? = null
    private val binding by viewBinding(
        ShimmerProductBinding::bind
    )

    override fun setupViews(inflatedView: View, savedInstanceState: Bundle?) {
        // The shimmer keeps running until the link observer stops it.
        binding.shimmerLayout.showShimmer(true)
    }

    override fun setupObservers() {
        viewModel.getInvitationLink().observe(viewLifecycleOwner) {
            inviteLink = it.invitationLink
            binding.textNine.text = it.invitationLink
            binding.shimmerLayout.stopShimmer()
            // Click listeners are attached only once a link exists, so share and copy cannot fire
            // on empty data.
            binding.actionButton.setOnClickListener(this)
            binding.textNine.setOnClickListener(this)

        }
        viewModel.failureState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // A GTUHttpException supplies its custom message; any other failure is shown as text.
                val message = (it as? GTUHttpException)?.customMessage ?: it.toString()
                DialogHelper.showTextMessage(message = message, context = binding.root.context)
            }
        }

        viewModel.errorState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Any other error is shown through its toString text.
                DialogHelper.showTextMessage(message = it.toString(), context = binding.root.context)
            }
        }
        // The fetch starts only after every observer is attached.
        viewModel.fetchInvitation()
    }

    override fun setupData() {
        binding.imageTwo.setOnClickListener(this)
    }

    private fun shareInviteLink(inviteLink: String) {
        // Sends the link as plain text through a chooser so the user picks the target app.
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, inviteLink)
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    override fun onClick(view: View?) {
        // Dispatches on the clicked view's identity; any unlisted view is ignored.
        when (view) {
            binding.actionButton -> {
                inviteLink?.let {
                    shareInviteLink(it)
                }
            }
            binding.imageTwo -> {
                router.navigateBack()
            }
            binding.textNine -> {
                ClipboardUtils.copyToClipboard(binding.root.context, inviteLink.toString())
            }
        }
    }
}

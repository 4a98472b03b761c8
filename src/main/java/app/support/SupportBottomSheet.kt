/*
 * Presents support contact options in a bottom sheet, wiring each text view to one destination
 * when the view is created. Telegram, Messenger and WhatsApp open through SupportLinks and the
 * router, FAQ navigates in-app, and the Viber row is shown only when its package is installed.
 */
package app.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ContentBinding2
import navigation.NavigationRouter
import app.resources.R
import app.navigation.Screens
import ext.hide
import ext.show
import javax.inject.Inject
import ui.distance.BaseFragment
import ui.viewBinding

class SupportBottomSheet : BaseFragment() {

    /**
     * Bound to the layout inflated in onCreateView; every listener is attached from onViewCreated.
     */
    private val binding by viewBinding(ContentBinding2::bind)

    @Inject
    lateinit var router: NavigationRouter

    private val linkHelper by lazy { SupportLinks() }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_support, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the FAQ option dismisses the sheet; the other rows leave it open after opening
        // their link.
        binding.textView1.setOnClickListener { router.navigateTo(Screens.openHelpFaq()); dismiss() }
        binding.textView3.setOnClickListener { linkHelper.openNetwork(SupportNetwork.SUPPORT_TELEGRAM, router) }

        // Viber is offered only when its app is installed
        if (linkHelper.canHandle(requireContext(), SupportNetwork.SUPPORT_VIBER)) {
            binding.textView4.show()
            binding.textView4.setOnClickListener {
                // This URI repeats the Viber entry in SupportLinks, so the two must change
                // together; a tap while no activity is attached does nothing.
                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("viber://add?number=15550100000")))
            }
        } else {
            binding.textView4.hide()
        }
        binding.textView2.setOnClickListener { linkHelper.openNetwork(SupportNetwork.SUPPORT_MESSENGER, router) }

        binding.textView5.setOnClickListener { linkHelper.openNetwork(SupportNetwork.SUPPORT_WHATSAPP, router) }
    }
}

/*
 * Shows a bottom sheet with the payment types passed in by newInstance, and reports a choice back
 * through PaymentTypeCallback when the sheet closes. newInstance packs the list, the position and
 * the previous value into the arguments. onViewCreated reads the list, wires the adapter and
 * decorator, and marks the default entry. Taps in the adapter move the decorator and set the
 * selected flags on the shared list, and onDismiss reads those flags. The confirm button only
 * dismisses, so every close path reports the same way.
 */
package app.tou.paymenttype

import app.payment.ItemSelectListener
import app.payment.PaymentTypeAdapter
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.BottomSheetPaymentSelectorBinding
import app.mapstyle.MapStyleSelectorDecorator
import ext.dpToPx
import ui.viewBinding

class PaymentTypeSheet(private val paymentTypeCallback: PaymentTypeCallback? = null) : BottomSheetDialogFragment() {

    /**
     * Set in onViewCreated before the adapter is built, so the item listener can use it. Touching
     * it earlier throws.
     */
    private lateinit var mapSelectorDecorator: MapStyleSelectorDecorator

    /**
     * Reads the list stored under BUNDLE_ARGS, using the typed overload on API 33 and later and
     * the deprecated one before that. The cast needs the list to be present, and newInstance
     * always stores it.
     */
    @Suppress("DEPRECATION")
    private fun readPayments(): ArrayList<UserPaymentType> {
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(BUNDLE_ARGS, UserPaymentType::class.java)
        } else {
            arguments?.getParcelableArrayList<UserPaymentType>(BUNDLE_ARGS)
        }) as ArrayList<UserPaymentType>
    }

    val binding by viewBinding(BottomSheetPaymentSelectorBinding::bind)

    /**
     * Holds the same instances the adapter shows, so selection flags set by taps are visible to
     * onDismiss. It stays null until onViewCreated; a dismissal before then sends a null
     * selection.
     */
    private var payments: ArrayList<UserPaymentType>? = null

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_payment_selector, container, false)
    }

    /**
     * Sends the explicitly selected entry, otherwise the default one, otherwise null. This runs on
     * every dismissal, including the confirm button; a sheet the system recreated has no callback
     * and sends nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        var selectedPayment = payments?.firstOrNull { paymentType ->
            paymentType.isSelected()
        }
        // Fall back to the default payment type when none is selected
        if (selectedPayment == null) {
            selectedPayment = payments?.firstOrNull { paymentType ->
                paymentType.getDefault()
            }
        }
        // position and previousSelectedValue are echoed back exactly as newInstance stored them,
        // not anything chosen in the sheet.
        paymentTypeCallback?.onPaymentTypeSelected(
            arguments?.getInt("position") ?: 0,
            selectedPayment,
            arguments?.getInt("previousSelectedValue") ?: 0,
        )
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system recreates has no callback from newInstance, so it closes.
        if (paymentTypeCallback == null) return dismiss()
        dialog?.window?.let {
            it.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.navigation_bar)
        }

        mapSelectorDecorator = MapStyleSelectorDecorator(requireContext(),
        72.dpToPx())

        val adapter =
            PaymentTypeAdapter(object : ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    mapSelectorDecorator.setSelectedIndex(position)
                    binding.payments.scrollToPosition(position)

                    // Clearing every flag before setting one keeps at most one entry selected,
                    // which the first match in onDismiss relies on.
                    payments?.forEach { paymentType ->
                        paymentType.setSelected(false)
                    }
                    payments?.get(position)?.setSelected(true)
                }
            })
        binding.payments.adapter = adapter
        binding.payments.layoutManager = LinearLayoutManager(
            requireContext()
        )
        binding.payments
            .addItemDecoration(
                mapSelectorDecorator
            )

        val payments = readPayments()

        this.payments = payments

        // indexOfFirst gives -1 when no entry is marked default.
        mapSelectorDecorator.setSelectedIndex(
            payments
                .indexOfFirst { paymentTypeData ->
                    paymentTypeData.getDefault()
                }
        )
        adapter.submitList(payments)

        // The result is sent from onDismiss, not from this handler.
        binding.confirm.setOnClickListener(::onConfirmClick)
    }

    companion object Companion {
        private const val BUNDLE_ARGS = "bundleArgs"

        /**
         * A null position or previousSelectedValue is stored as 0, so onDismiss cannot tell an
         * absent value from zero.
         */
        fun newInstance(
            position: Int? = null,
            previousSelectedValue: Int? = null,
            payments: ArrayList<UserPaymentType>,
            paymentTypeCallback: PaymentTypeCallback
        ): PaymentTypeSheet {
            val paymentTypeSheet = PaymentTypeSheet(paymentTypeCallback)
            val args = Bundle()
            args.putParcelableArrayList(
                BUNDLE_ARGS, payments
            )
            args.putInt("position", position ?: 0)
            args.putInt("previousSelectedValue", previousSelectedValue ?: 0)
            paymentTypeSheet.arguments = args
            return paymentTypeSheet
        }
    }
}

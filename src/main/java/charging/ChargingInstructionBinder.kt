/*
 * Turns an inflated view into its FragmentChargingInstructionBinding through the generated bind
 * call, shaped as a function so it can be passed to viewBinding.
 */
package charging

import android.view.View
import com.go.tou.databinding.FragmentChargingInstructionBinding

/**
 * Stateless, so one shared instance serves every binding.
 */
internal class ChargingInstructionBinder : (View) -> FragmentChargingInstructionBinding {
  override fun invoke(view: View): FragmentChargingInstructionBinding = FragmentChargingInstructionBinding.bind(view)

  companion object {
    val BINDER = ChargingInstructionBinder()
  }
}

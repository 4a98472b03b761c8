/*
 * Shows the charging instruction layout, whose resource id is handed to BaseFragment, and closes
 * when its image is tapped; views are reached through the shared binder, and setupData is the only
 * setup step with behavior.
 */
package charging

import android.os.Bundle
import android.view.View
import app.resources.DrawableIds
import ui.BaseFragment
import ui.viewBinding

class ChargingInstructionFragment : BaseFragment(DrawableIds.fragment_charging_instruction) {

  private val bindingDelegate = viewBinding(ChargingInstructionBinder.BINDER)
  private val binding by bindingDelegate

  override fun setupViews(inflatedView: View, args: Bundle?) {
    // no op
  }

  override fun setupObservers() {
    // no op
  }

  /**
   * Tapping the image only closes this screen.
   */
  override fun setupData() {
    binding.imageView.setOnClickListener { onActionClicked(it) }
  }

  /**
   * Goes back the same way whichever view is passed in.
   */
  private fun onActionClicked(view: View) {
    router.navigateBack()
  }

}

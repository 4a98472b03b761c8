/*
 * Adapts the Material slider change callback to ConnectorViewHolder.onSliderChanged. It passes
 * along the stored view holder and LocalDateTime together with the slider, the value and the
 * fromUser flag.
 */
package app.location.connectors;

import com.go.tou.presentation.location.connectors.ConnectorViewHolder;
import com.google.android.material.slider.Slider;
import com.google.android.material.slider.BaseOnChangeListener;

import org.threeten.bp.LocalDateTime;

public final class SliderChangeListener implements BaseOnChangeListener {
    public final ConnectorViewHolder connector;
    public final LocalDateTime viewModel;

    public SliderChangeListener(ConnectorViewHolder connectorViewHolder, LocalDateTime viewModel) {
        this.connector = connectorViewHolder;
        this.viewModel = viewModel;
    }

    @Override
    public final void onValueChange(Object source, float value, boolean fromUser) {
        // The cast to Slider throws ClassCastException if this listener is attached to any other
        // source type.
        handleValueChange((Slider) source, value, fromUser);
    }

    public final void handleValueChange(Slider slider, float value, boolean fromUser) {
        ConnectorViewHolder.onSliderChanged(this.connector, this.viewModel, slider, value, fromUser);
    }
}

package app.location.connectors;

import com.go.tou.presentation.location.connectors.ConnectorViewHolder;
import com.google.android.material.slider.Slider;
import com.google.android.material.slider.a_2;

import jv.f_2;

public final class SliderChangeListener implements a_2 {
    public final ConnectorViewHolder connector;
    public final f_2 viewModel;

    public SliderChangeListener(ConnectorViewHolder connectorViewHolder, f_2 viewModel) {
        this.connector = connectorViewHolder;
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object source, float value, boolean fromUser) {
        handleValueChange((Slider) source, value, fromUser);
    }

    public final void handleValueChange(Slider slider, float value, boolean fromUser) {
        // Passes the stored holder and view model along with the slider event.
        ConnectorViewHolder.onSliderChanged(this.connector, this.viewModel, slider, value, fromUser);
    }
}

package filterconnectors;

import com.go.tou.presentation.map.filter.connectors.FilterConnectorsFragment;

/** HiltFilterConnectorsFragment casts its fragment component to this to inject FilterConnectorsFragment. */
public interface FilterConnectorsFragment_GeneratedInjector {
  void injectConnectors(FilterConnectorsFragment filterConnectorsFragment);
}

package mapfilter;

import com.go.tou.presentation.map.filter.MapFilterFragment;

/** HiltFilterFragment casts its fragment component to this to inject MapFilterFragment. */
public interface MapFilterFragment_GeneratedInjector {
  void injectMapFilter(MapFilterFragment mapFilterFragment);
}

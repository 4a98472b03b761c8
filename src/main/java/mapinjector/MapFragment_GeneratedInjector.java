package mapinjector;

import com.go.tou.presentation.map.MapFragment;

/** HiltMapFragment casts its fragment component to this to inject MapFragment. */
public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}

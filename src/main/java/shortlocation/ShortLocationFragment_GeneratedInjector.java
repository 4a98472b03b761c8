package shortlocation;

import com.go.tou.presentation.map.btlocation.shortLocation.ShortLocationFragment;

/** HiltShortLocationFragment casts its fragment component to this to inject ShortLocationFragment. */
public interface ShortLocationFragment_GeneratedInjector {
  void sortLocation(ShortLocationFragment shortLocationFragment);
}

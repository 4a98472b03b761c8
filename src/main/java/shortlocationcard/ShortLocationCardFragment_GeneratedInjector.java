package shortlocationcard;

import com.go.tou.presentation.map.btlocation.shortLocation.card.ShortLocationCardFragment;

/** HiltShortLocationCardFragment casts its fragment component to this to inject ShortLocationCardFragment. */
public interface ShortLocationCardFragment_GeneratedInjector {
  void injectCard(ShortLocationCardFragment shortLocationCardFragment);
}

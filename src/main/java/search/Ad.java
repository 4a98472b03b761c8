package search;

import com.go.tou.presentation.search.SearchFragment;

/** HiltSearchFragment casts its fragment component to this to inject SearchFragment. */
public interface Ad {
  void inject(SearchFragment searchFragment);
}

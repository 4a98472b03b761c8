package filteroperators;

import com.go.tou.presentation.map.filter.operators.FilterOperatorsFragment;

/** HiltFilterOperatorsFragment casts its fragment component to this to inject FilterOperatorsFragment. */
public interface FilterOperatorsFragment_GeneratedInjector {
  void injectOperators(FilterOperatorsFragment filterOperatorsFragment);
}

package reviewinjector;

import com.go.tou.presentation.location.review.LocationReviewFragment;

/** HiltReviewFragment casts its fragment component to this to inject LocationReviewFragment. */
public interface LocationReviewFragment_GeneratedInjector {
  void injectLocationReviewFragment(LocationReviewFragment locationReviewFragment);
}

package app.feedback;

import com.go.tou.presentation.feedback.FeedbackFragment;

/** HiltFeedbackFragment casts its fragment component to this to inject FeedbackFragment. */
public interface Parser {
  void attach(FeedbackFragment feedbackFragment);
}

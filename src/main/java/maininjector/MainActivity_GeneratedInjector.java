package maininjector;

import com.go.tou.presentation.main.MainActivity;

/** HiltMainActivity casts its activity component to this to inject MainActivity. */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

package event;

import com.go.tou.presentation.plugandcharge.confirm.PlugAndChargeConfirmFragment;

/** PlugAndChargeConfirmBaseFragment casts its fragment component to this to inject PlugAndChargeConfirmFragment. */
public interface Event {
  void injectPlugAndChargeConfirmFragment(PlugAndChargeConfirmFragment plugAndChargeConfirmFragment);
}

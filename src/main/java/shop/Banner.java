package shop;

import com.go.tou.presentation.shop.ShopFragment;

/** HiltShopFragment casts its fragment component to this to inject ShopFragment. */
public interface Banner {
  void inject(ShopFragment shopFragment);
}

/*
 * Supplies the GTCaptcha4Client binding by letting CaptchaProvider create a client for the given
 * Context, then passing it through checkProvided.
 */
package app.di;

import static inject.Checks.checkProvided;

import android.content.Context;

import com.geetest.captcha.GTCaptcha4Client;

import inject.BindingFactory;

public abstract class CaptchaClientProvider implements BindingFactory {
   public static GTCaptcha4Client provideCaptchaClient(CaptchaProvider provider, Context context) {
      return checkProvided(provider.createCaptchaClient(context));
   }
}

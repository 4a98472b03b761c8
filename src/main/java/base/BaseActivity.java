package base;

import android.app.Application;

/** The application's base class (InjectingActivity extends it). */
public abstract class BaseActivity extends Application {
}

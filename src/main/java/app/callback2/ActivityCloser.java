/*
 * Finishes an activity once an operation reports success, posting an event first. Both done
 * overloads cast the value to Integer and forward to onResult. Only a null error together with
 * code 0 counts as success. clearSession chooses which event is posted, and only the non-clearing
 * path also calls PhoneOperationHelper.refresh.
 */
package app.callback2;

import event.EventBuilder;
import app.route.PhoneOperationHelper;

import com.ld.lib_base.ui.BaseActivity;

import java.lang.ref.WeakReference;

public class ActivityCloser implements ErrorCallback {
    private boolean clearSession = false;
    private WeakReference<BaseActivity> activityRef;

    @Override
    public void done(Object value, Object error) {
        onResult((Integer)value, (Throwable)error);
    }

    @Override
    public void done(Object value, Throwable error) {
        onResult((Integer)value, error);
    }

    public ActivityCloser(BaseActivity activity) {
        this.activityRef = new WeakReference<BaseActivity>(activity);
    }

    public ActivityCloser(BaseActivity activity, boolean clearSession) {
        this.activityRef = new WeakReference<BaseActivity>(activity);
        this.clearSession = clearSession;
    }

    public void onResult(Integer code, Throwable throwable) {
        // The code is unboxed, so it must be non-null whenever throwable is null. Any nonzero code
        // or any error does nothing at all.
        if (throwable == null && code == 0) {
            if (this.clearSession) {
                EventBuilder.getInstance().post(41, 0);
            } else {
                EventBuilder.getInstance().post(44, 0);
                PhoneOperationHelper.refresh();
            }
            // The activity is held weakly and may already be collected, in which case finish is
            // skipped.
            BaseActivity baseActivity = (BaseActivity)this.activityRef.get();
            if (baseActivity != null) {
                baseActivity.finish();
            }
        }
    }

}

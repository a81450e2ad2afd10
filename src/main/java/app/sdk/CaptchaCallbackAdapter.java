/*
 * Adapts a raw API callback into a typed LDCallback for CaptchaBean: done casts the value and
 * hands value, error and the wrapped callback to CallbackRunner, which is passed to
 * LDUtilKt.runMain.
 */
package app.sdk;

import com.ld.smile.bean.CaptchaBean;
import com.ld.smile.internal.LDApiCallback;
import com.ld.smile.internal.LDCallback;
import com.ld.smile.internal.LDException;
import com.ld.smile.util.LDUtilKt;

import dispatch.CallbackRunner;

public final class CaptchaCallbackAdapter extends LDApiCallback {
   public final LDCallback<CaptchaBean> callback;

   public CaptchaCallbackAdapter(LDCallback<CaptchaBean> callback) {
      this.callback = callback;
   }

   @Override
   public void done(Object value, LDException error) {
      // A null value passes this cast, so the callback can receive a null bean alongside the
      // error.
      CaptchaBean bean = (CaptchaBean)value;
      CallbackRunner task = new CallbackRunner(this.callback, bean, error);
      LDUtilKt.runMain(task);
   }
}

/*
 * Turns each Retrofit result carrying an LDResult body into a single done(success, error) report
 * for subclasses. HTTP errors, null bodies, failed body flags and failure throwables all become
 * LDException values. When an LDException code counts as handled by ErrorType, handleSdkException
 * may show a captcha dialog and re-enqueue a clone of the call with this same callback, so done
 * can come from the retried call instead. Every report passes through wrapDone.
 */
package com.ld.smile.internal

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.ld.smile.LDApi
import com.ld.smile.base.LDH5VerifyFragment
import com.ld.smile.base.LDNormalVerifyFragment
import com.ld.smile.bean.LDResult
import com.ld.smile.net.CaptchaHolder
import com.ld.smile.net.ErrorType
import com.ld.smile.net.LDNetErrorHandler
import com.ld.smile.util.LDLog
import com.ld.smile.util.LDUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal abstract class LDApiOkCallback<T> : Callback<LDResult<T>> {

    /**
     * Exceptions thrown by a subclass's done are printed and logged rather than rethrown, so they
     * do not propagate out of onResponse or onFailure.
     */
    private fun wrapDone(success: Boolean, e: LDException?) {
        try {
            done(success, e)
        } catch (e: Exception) {
            e.printStackTrace()
            LDLog.logThrowable2Local(e)
        }
    }

    override fun onResponse(call: Call<LDResult<T>>, response: Response<LDResult<T>>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                if (body.isSuccess())
                    wrapDone(true, null)
                else {
                    // A failed body with no code reports -1, and with no message reports an empty
                    // string.
                    wrapDone(false, LDException(body.code ?: -1, body.message ?: ""))
                }
            } else {
                wrapDone(false, LDException("body is null"))
            }
        } else {
            wrapDone(false, LDException(HttpException(response)))
        }
    }

    override fun onFailure(call: Call<LDResult<T>>, t: Throwable) {
        // The converted exception is only reported for HttpException and other throwables; for an
        // LDException the original t is passed on.
        val exception = LDNetErrorHandler.onError(t)
        when (t) {
            is HttpException -> {
                wrapDone(false, exception)
            }
            is LDException -> {
                val code = t.errorCode
                if (ErrorType.isHandled(code)) {
                    try {
                        // For the captcha code, done is reached only through a retried call or an
                        // empty captcha answer. Failed casts of the exception or the top activity
                        // are caught, logged and reported to done below.
                        handleSdkException(this, call, t)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LDLog.logThrowable2Local(e)
                        wrapDone(false, t)
                    }
                } else {
                    // Codes that ErrorType does not treat as handled go straight to done.
                    wrapDone(false, t)
                }
            }
            else -> {
                wrapDone(false, exception)
            }
        }
    }

    abstract fun done(success: Boolean, e: LDException?)

    private fun handleSdkException(
        callback: Callback<LDResult<T>>,
        call: Call<LDResult<T>>,
        e: LDException
    ) {
        val code = e.errorCode
        val msg = e.message ?: ""
        when (code) {
            ErrorType.ERROR_CAPTCHA -> {
                //需要验证码
                LDUtil.toast(msg)
                e as LDCaptchaException
                val captchaBean = e.captchaBean
                val activity = LDUtil.getTopActivity() as FragmentActivity
                // A captchaType of 1 gets the normal fragment with the bean under "key_captcha";
                // any other value gets the H5 fragment.
                val fragment = when (captchaBean.captchaType) {
                    1 -> {
                        val normalCaptchaFragment = LDNormalVerifyFragment()
                        val bundle = Bundle().apply {
                            putSerializable("key_captcha", captchaBean)
                        }
                        normalCaptchaFragment.arguments = bundle
                        normalCaptchaFragment
                    }
                    else -> {
                        LDH5VerifyFragment.createFragment(captchaBean)
                    }
                }
                fragment.setAnswerListener {
                    // A non-empty answer is stored on the bean and published through CaptchaHolder
                    // before a clone is enqueued, because a Retrofit Call can run only once; the
                    // retry reports through this same callback.
                    if (it.isNotEmpty()) {
                        captchaBean.captchaData = it
                        CaptchaHolder.INSTANCE.captcha = captchaBean
                        call.clone().enqueue(callback)
                    } else {
                        // An empty answer ends the request with the original code and message.
                        wrapDone(false, LDException(code, msg))
                    }
                }.showDialog(activity.supportFragmentManager)
            }
            ErrorType.ERROR_FREEZING -> {
                //账号被冻结
                val url = (e as LDFreezingException).url
                // If config or the action is null nothing is invoked, but done is still called
                // below.
                LDApi.config?.accountUnfreezingAction()?.invoke(url)
                wrapDone(false, e)
            }
            ErrorType.ERROR_TOKEN -> {
                //token过期
                LDApi.config?.tokenExpiredAction()?.invoke()
                wrapDone(false, e)
            }
            else -> {
                // For other handled codes only a toast is shown, and done is not called from this
                // branch.
                LDUtil.toast(msg)
            }
        }
    }
}

/*
 * Shows a dialog whose web view loads a captcha page and reports the result through the inherited
 * mAnswerListener. createFragment packs the page address and size into arguments. onViewCreated
 * reads them back before the base setup runs, and initView sizes the view, builds the query string
 * and loads it. The page drives the dialog through a JavaScript bridge named "Android", sending an
 * answer, a close or a new size.
 */
package com.ld.smile.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import com.ld.smile.bean.CaptchaBean
import com.ld.smile.util.LDDeviceUtils
import com.ld.smile.util.LDLog
import com.ld.smile.util.LDUtil
import com.ld.smile.util.runMain
import com.ld.smile.widget.LDWebView

/**
 * 验证WebViewFragment
 */
internal class LDH5VerifyFragment : LDBaseDialogFragment() {

    private lateinit var mWebView: LDWebView

    private var url: String? = null

    /**
     * Set from arguments in onViewCreated, where a missing key gives 0 and missing arguments give
     * null; both sizes pass through px2dp before layout.
     */
    private var webViewWidth: Int? = -1

    private var webViewHeight: Int? = -1

    /**
     * An empty answer only shows a toast and leaves the dialog open; a non-empty one goes to the
     * listener before dismissal.
     */
    @JavascriptInterface
    fun closeAndTransmit(answer: String) {
        if (answer.isEmpty()) {
            LDUtil.toast(getString(R.string.ld_dialog_tip))
            return
        }
        LDLog.e("LDH5VerifyFragment -> closeAndTransmit:$answer")
        mAnswerListener?.invoke(answer)
        dismissAllowingStateLoss()
    }

    @JavascriptInterface
    fun closeView() {
        LDLog.e("LDH5VerifyFragment -> closeView")
        // The listener gets an empty string here, which closeAndTransmit never sends, so it can
        // tell a close from an answer.
        mAnswerListener?.invoke("")
        dismissAllowingStateLoss()
    }

    @JavascriptInterface
    fun resizeView(width: Int, height: Int) {
        LDLog.e("LDH5VerifyFragment -> resizeView:$width , $height")
        // Bridge calls arrive off the main thread, so the layout change is posted to it.
        runMain {
            mWebView.layoutParams = mWebView.layoutParams.apply {
                this.width = LDUtil.px2dp(width)
                this.height = LDUtil.px2dp(height)
            }
        }
    }

    override fun createRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.ld_dialog_h5_verify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        url = arguments?.getString("key_url")
        webViewWidth = arguments?.getInt("key_width")
        webViewHeight = arguments?.getInt("key_height")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without a url the web view is never set up and nothing loads.
        if (url == null) return
        mWebView = requireView().findViewById(R.id.ld_base_webView)
        mWebView.layoutParams = mWebView.layoutParams.apply {
            width = LDUtil.px2dp(webViewWidth ?: 0)
            height = LDUtil.px2dp(webViewHeight ?: 0)
        }
        mWebView.setBackgroundColor(Color.TRANSPARENT)
        mWebView.isVerticalScrollBarEnabled = false
        mWebView.isHorizontalScrollBarEnabled = false
        mWebView.setInitialScale(100)
        // Exposes this fragment's @JavascriptInterface methods to the page as window.Android.
        mWebView.addJavascriptInterface(this, "Android")

        // The separator depends on whether the url already has a query. For example, "page?id=1"
        // gets "&screenWidth=…" appended, and "page" gets "?screenWidth=…".
        val get =
            "$url${if (url!!.indexOf("?") > 0) "&" else "?"}" +
                    "screenWidth=${LDDeviceUtils.getScreenWidth()}&" +
                    "screenHeight=${LDDeviceUtils.getScreenHeight()}&" +
                    "webViewWidth=$webViewWidth&" +
                    "webViewHeight=$webViewHeight"

        LDLog.e("LDH5VerifyFragment -> url :$get")

        mWebView.loadUrl(get)
    }

    companion object Factory {
        /**
         * captchaData becomes the page address, and width and height become the initial web view
         * size sent back in the query.
         */
        fun createFragment(bean: CaptchaBean): LDH5VerifyFragment {
            val fragment = LDH5VerifyFragment()
            val args = Bundle()
            args.putString("key_url", bean.captchaData)
            args.putInt("key_width", bean.width)
            args.putInt("key_height", bean.height)
            fragment.arguments = args
            return fragment
        }
    }
}

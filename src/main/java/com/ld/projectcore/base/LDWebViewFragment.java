package com.ld.projectcore.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ld.projectcore.databinding.WebviewBinding;
import com.ld.projectcore.view.WJToolbar;
import com.safedk.android.utils.Logger;

import java.lang.reflect.Method;

import logging.AppLogger;

public class LDWebViewFragment extends LDFragment<WebviewBinding> {

    private static final String TAG = "JSBridge--WebViewFragment";
    private String mTitle;
    private String mUrl;
    /**
     * The Handler is bound to the looper of the thread that creates the fragment. Bridge calls and
     * script evaluation are posted through it so WebView access happens on that thread.
     */
    private Handler uiHandler = new Handler();

    private void doSendMessage(String msg) {
        uiHandler.post(() -> {
            // msg is already JSON, and encoding it again turns it into a quoted JS string literal.
            // For example, {"id":1} becomes "{\"id\":1}", so invokeJS receives a string.
            final String call = "javascript:invokeJS(" + new Gson().toJson(msg) + ")";
            AppLogger.info(TAG, "invokeJS: " + msg);
            getBinding().webview.evaluateJavascript(call, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    AppLogger.info(TAG, "onReceiveValue: " + value);
                }
            });
        });
    }

    private void initData() {
        Bundle arguments = getArguments();
        // Missing arguments leave both title and URL null, and a null URL means nothing is loaded.
        if (arguments != null) {
            mTitle = arguments.getString("title");
            mUrl = arguments.getString("url");
        }
    }

    private void initSetting() {
        WebSettings settings = getBinding().webview.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        try {
            // Looks up the static setWebContentsDebuggingEnabled method by reflection and invokes
            // it with a null receiver. Any failure is swallowed.
            Class<?> clazz = Class.forName("android.webkit.WebView");
            Method method = clazz.getMethod("setWebContentsDebuggingEnabled", boolean.class);
            if (method != null) {
                method.setAccessible(true);
                method.invoke(null, true);
            }
        } catch (Throwable ignored) {
        }
        getBinding().webview.setWebChromeClient(getWebChromeClient());
        getBinding().webview.setWebViewClient(getWebViewClient());
    }

    private void initView() {
        // Exposes this fragment to the page as window.JSBridge, where only @JavascriptInterface
        // methods are callable. It runs before loadUrl so the page sees the object from its first
        // load.
        getBinding().webview.addJavascriptInterface(this, "JSBridge");
    }

    public WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress arriving after the activity is finishing or destroyed is ignored.
                // Otherwise the bar shows for 1 to 89 and hides at 0 and at 90 or above, so the
                // bar is already gone at 95.
                if (getActivity() == null || getActivity().isFinishing() ||
                        getActivity().isDestroyed()) {
                    return;
                }
                if (binding != null) {
                    if (newProgress > 0 && newProgress < 90) {
                        binding.stateProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        binding.stateProgressBar.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            String packageName;

            private void handleCatch(Exception e) {
                if (packageName != null) {
                    toGooglePlay(packageName);
                }
            }

            private void handleIntent(String url) {
                packageName = null;
                Intent intent;
                try {
                    if (url.startsWith("intent://")) {
                        // The component and selector are cleared and the browsable category is
                        // added, so the intent resolves through its data, action and package
                        // rather than an explicit class.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        packageName = intent.getPackage();
                    } else {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    }
                    startFragmentActivity(LDWebViewFragment.this, intent);
                } catch (Exception e) {
                    handleCatch(e);
                }
            }

            private void toGooglePlay(String pkgName) {
                try {
                    // Tries the market: scheme first. If no app handles it, the
                    // ActivityNotFoundException leads to the https store page instead.
                    startFragmentActivity(LDWebViewFragment.this, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName)));
                } catch (ActivityNotFoundException anfe) {
                    startFragmentActivity(LDWebViewFragment.this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName)));
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load is held until the user picks one option: "continue" proceeds, "cancel"
                // cancels.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                String message = "SSL Certificate error";

                builder.setMessage(message);
                builder.setPositiveButton("continue", (dialog, which) -> handler.proceed());
                builder.setNegativeButton("cancel", (dialog, which) -> handler.cancel());
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:")) {
                    return false;
                }
                handleIntent(url);
                return true;
            }

            // Logs the call for SafeDK and skips a null intent before starting it.
            public void startFragmentActivity(Fragment fragment, Intent intent) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
                if (intent == null) {
                    return;
                }
                fragment.startActivity(intent);
            }
        };
    }

    @JavascriptInterface
    public void invokeNative(String msg) {
        uiHandler.post(() -> {
            AppLogger.info(TAG, "invokeNative: " + msg);
            Gson gson = new Gson();
            // Parsing happens on the handler's thread, so malformed JSON makes Gson throw there
            // rather than on the bridge thread.
            JsResponse data = gson.fromJson(msg, JsResponse.class);
            onMessage(data);
        });
    }

    public void loadUrl(String url) {
        getBinding().webview.loadUrl(url);
    }

    public void onBack() {
        uiHandler.post(() -> {
            AppLogger.info(TAG, "onBackPressed: ");
            final String call = "javascript:onBackPressed()";
            // The page's return value is only logged and does not decide how the back press is
            // handled.
            getBinding().webview.evaluateJavascript(call, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    AppLogger.info(TAG, "onReceiveValue: " + value);
                }
            });
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * Empty hook that subclasses override to act on each func name coming from the page.
     */
    public void onJsCall(String func, JsResponse data) {

    }

    public void onMessage(JsResponse data) {
        onJsCall(data.func, data);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initSetting();

        // A null or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(mUrl)) {
            loadUrl(mUrl);
        }
    }

    public void sendMessage(JsRequest message) {
        Gson gson = new Gson();
        // Serializes the request once, and doSendMessage wraps it as a string. For example, id 3,
        // func "x" and null data give {"id":3,"func":"x"}, because Gson omits null fields by
        // default.
        String jsonStr = gson.toJson(message);
        doSendMessage(jsonStr);
    }

    @Override
    public void setupToolbar(WJToolbar toolBar) {
        super.setupToolbar(toolBar);
        if (!TextUtils.isEmpty(mTitle)) {
            toolBar.setTitle(mTitle);
        }
    }

    @Override
    public WebviewBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return WebviewBinding.inflate(inflater, container, false);
    }

    /**
     * JsRequest goes from native to the page and JsResponse comes from the page. Their field names
     * are the JSON keys, so renaming a field changes the message format the page sees.
     */
    public static class JsRequest {
        public int id;
        public String func;
        public Object data;

        @NonNull
        @Override
        public String toString() {
            return "JsRequest{" +
                    "id=" + id +
                    ", func='" + func + '\'' +
                    ", data='" + data + '\'' +
                    '}';
        }
    }

    public static class JsResponse {
        public Object data;
        public int id;
        public String func;

        @NonNull
        @Override
        public String toString() {
            return "JsRequest{" +
                    "id=" + id +
                    ", func='" + func + '\'' +
                    '}';
        }
    }
}

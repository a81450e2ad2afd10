package app.player.util;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ld.projectcore.base.LDActivity;

/**
 * Sets up a web view shown inside a popup: scripts and DOM storage on, pages kept in the view, and
 * the progress bar shown while a page loads.
 */
public class WebViewUtils {
    public static void setupWebView(LDActivity activity, WebView webView, ProgressBar progressView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                progressView.setVisibility(newProgress > 0 && newProgress < 90 ? View.VISIBLE : View.GONE);
            }
        });
    }
}

/*
 * Routed activity that shows a back button and a web view loading the feedback page, with
 * JavaScript on and FeedbackWebViewClient as the page's client.
 */
package app.cleaner;

import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Feedback page opened from the profile tab: the feedback form as a web page, with the loading view
 * shown until FeedbackWebViewClient hears the page finish.
 */
@Route(path = "/home/feedback")
public final class FeedbackPage extends BaseActivity {

    /** Same placeholder site as the legal pages of the about screen. */
    public static final String FEEDBACK_URL = "http://p.appsite.example/feedback.html";

    @Override
    public String getPageName() {
        return PageIds.FEEDBACK_PAGE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        WebView webView = findViewById(R.id.feedback_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client gets this activity so it can act on the screen once the page finishes
        // loading.
        webView.setWebViewClient(new FeedbackWebViewClient(this));
        // Loading starts last, after the settings and the client are in place, so the first page
        // already loads under them.
        webView.loadUrl(FEEDBACK_URL);
    }
}

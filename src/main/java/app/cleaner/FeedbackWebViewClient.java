/*
 * Hides the feedback page's loading view when its web page finishes loading, and keeps a reference
 * to the host page so it can find that view. Page start only does the default behavior.
 */
package app.cleaner;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.cleaner.Nullable;

public final class FeedbackWebViewClient extends WebViewClient {

    public final FeedbackPage host;

    public FeedbackWebViewClient(FeedbackPage host) {
        super();
        this.host = host;
    }

    @Override
    public void onPageFinished(@Nullable WebView view, @Nullable String url) {
        super.onPageFinished(view, url);
        ((LoadingView) this.host.findViewById(R.id.feedback_loading)).setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
}

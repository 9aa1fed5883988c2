/*
 * Activity routed at /pop/privacy that shows a web page in a WebView laid out under a transparent
 * status bar. onCreate reads optional "url" and "title" extras, sets the title and back button,
 * configures the WebView and loads the URL if one was given. The back key walks the WebView
 * history before leaving the page.
 */
package app.cleaner;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/pop/privacy")
public final class UserWebViewActivity extends BaseActivity {

    public void clearViewCache() {
    }

    public static final class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(@Nullable2 WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Static click target used by the back button's lambda, which passes the activity as this$0.
     */
    public static final void onBackClick(
            UserWebViewActivity this$0, View it) {
        this$0.finish();
    }

    public final void setTranslucentStatus() {
        // From Lollipop the layout extends under a fully transparent status bar; on KitKat only
        // the translucent flag is available; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus();
        setContentView(R.layout.activity_user_webview);
        Bundle args = getIntent().getExtras();
        String url = null;
        String title = null;
        // Equivalent to args != null; without extras both url and title stay null.
        if (args == null == false) {
            url = args.getString("url");
        }
        if (args == null == false) {
            title = args.getString("title");
        }
        ((TextView) findViewById(R.id.privacy_title)).setText(title);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener
                (view -> onBackClick(this, view));
        WebSettings settings = ((WebView) findViewById(R.id.user_webview)).getSettings();
        settings.setAppCacheEnabled(true);
        // File access, including from file URLs, is off, while JavaScript, geolocation and pinch
        // zoom with hidden on-screen controls are on.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        ((WebView) this.findViewById(R.id.user_webview)).setWebChromeClient(new UserWebViewActivity.MyWebChromeClient());
        // 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK: a cached copy is used whenever present, even
        // if expired, and the network only otherwise.
        settings.setCacheMode(1);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // With no url extra the WebView stays empty.
        if (url != null) {
            ((WebView) findViewById(R.id.user_webview)).loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode,
                             @Nullable2 KeyEvent event) {
        // Key code 4 is KEYCODE_BACK; when the WebView has no history the default key handling
        // runs instead.
        if (keyCode == 4 && ((WebView) findViewById(R.id.user_webview)).canGoBack()) {
            ((WebView) findViewById(R.id.user_webview)).goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Nullable2
    @Override
    public String getPageName() {
        return "user_webview_page";
    }

}

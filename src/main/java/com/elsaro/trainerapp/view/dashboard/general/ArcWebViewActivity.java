/*
 * Shows either a web address or an HTML string in a WebView under a title, with a back button and
 * back key that close the screen. A non-empty "url" extra takes priority over "body". The back key
 * steps through the WebView's history first. WebClient hides the progress bar when a page finishes
 * and cancels any load that hits an SSL error.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ydl.fitsculpturetrainer.R;


/**
 * In-app web page: opens the "url" extra, or shows the HTML of the "body" extra (a blog post, or a
 * calculator page when "isCalculator" is "1"), under the "title" extra.
 */
public class ArcWebViewActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_web_view);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        TextView titleText = findViewById(R.id.txtScreenHeading);
        ImageButton backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String title = getIntent().getStringExtra("title");
        // The title falls back to "Calculator" only when the "title" extra is missing and
        // "isCalculator" is "1", and to an empty string otherwise.
        titleText.setText(title != null ? title : "1".equals(getIntent().getStringExtra("isCalculator")) ? "Calculator" : "");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebClient(this));
        String url = getIntent().getStringExtra("url");
        String body = getIntent().getStringExtra("body");
        if (url != null && !url.equals("")) {
            webView.loadUrl(url);
        } else {
            // With a null base URL, relative links in the HTML have no site to resolve against; a
            // missing body loads an empty page.
            webView.loadDataWithBaseURL(null, body != null ? body : "", "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key closes the screen only when the WebView has no earlier page to return to.
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    public static class WebClient extends WebViewClient {
        /**
         * Stored as an Activity but cast back in onPageFinished; the constructor accepts only
         * ArcWebViewActivity, so the cast holds.
         */
        public final Activity host;

        public WebClient(ArcWebViewActivity host) {
            this.host = host;
        }

        /**
         * Runs for each finished page, so the bar stays hidden after the first load.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            ((ArcWebViewActivity) host).progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops loading the page whose certificate failed, instead of going on with
            // it.
            handler.cancel();
        }
    }
}

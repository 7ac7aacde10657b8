/*
 * Opens the address passed in the "link" extra in a WebView with JavaScript enabled.
 */
package com.fenvalia.loveshayarikiss;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class Screen_WebView extends AppCompatActivity {

    WebView webView;
    Intent intent;
    String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_webview);

        webView=findViewById(R.id.webView);

        intent=getIntent();
        link=intent.getStringExtra("link");
        // Concatenating with "" makes a missing extra log as the text "null".
        Log.e("Link",""+link);

        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(link);
        // Links tapped inside the page are loaded in this same WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return false;
            }
        });
    }
}

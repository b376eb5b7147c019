/*
 * Builds a WebView as the whole fragment view, loads the DATA address, and lets MainActivity's
 * back handling step through the page history.
 */
package com.bravenix.batakmp3.web;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravenix.batakmp3.BackPressFragment;
import com.bravenix.batakmp3.MainActivity;

/**
 * Shows the address it is given; links open in the same view, and back walks its history.
 */
public class WebviewFragment extends Fragment implements BackPressFragment {

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        // With a WebViewClient set, followed links load in this view instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString(MainActivity.DATA));
        return webView;
    }

    @Override
    public boolean handleBackPress() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // False lets MainActivity run the default back action.
        return false;
    }
}

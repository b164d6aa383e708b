/*
 * Empties scrollTo, so scroll requests routed through it leave the page where it is. The
 * two-argument constructor lets layouts inflate it.
 */
package com.norvetor.skindetrolerotutos.config;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that never scrolls, so a grid row's touch scrolls the grid instead.
 */
public final class ScrollDisabledWebView extends WebView {
    public ScrollDisabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
    }
}

/*
 * Renders a markdown asset to HTML with commonmark and loads it into this WebView. loadAsset reads
 * the file as UTF-8, parses and renders it in one pass, and uses the asset's folder as the base
 * URL; a read failure shows the exception message as a paragraph.
 */
package com.soltavik.tool.calc.fx580.v2.programming;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Shows a markdown asset, rendered to HTML by commonmark.
 */
public class MarkdownView extends WebView {

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Relative links and images resolve in the asset's folder. */
    public void loadAsset(String assetPath) {
        String html;
        try (InputStream in = getContext().getAssets().open(assetPath);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            html = HtmlRenderer.builder().build().render(Parser.builder().build().parseReader(reader));
        } catch (IOException e) {
            html = "<p>" + e.getMessage() + "</p>";
        }
        // Keeps everything up to and including the last slash, so "help/intro.md" gives "help/"; a
        // path with no slash gives no folder, and the base is the asset root.
        String folder = assetPath.substring(0, assetPath.lastIndexOf('/') + 1);
        loadDataWithBaseURL("file:///android_asset/" + folder, html, "text/html", "UTF-8", null);
    }
}

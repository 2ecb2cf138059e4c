/*
 * Routes WebView callbacks by kind. Kind 0 answers request-based loads itself and disables the
 * URL-only intercept. Kind 1 treats the ad view as a ProjectRepository2: it clears that view's
 * loading flag when a page starts, and it passes page-finished and URL-override events to a
 * CsvWriter built with 18. Every other pairing of kind and callback falls through to
 * WebViewClientBase.
 */
package app.bridge

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import strings.StringUtils
import writers.CsvWriter
import java.io.ByteArrayInputStream

/**
 * kind is fixed at construction, and the base class always gets 0. When kind is 1, adWebView must
 * be a ProjectRepository2, or the casts throw ClassCastException.
 */
open class BaseWebViewClient(val adWebView: AdWebView2, val kind: Int) :
  WebViewClientBase(adWebView, 0) {

  override fun onPageFinished(webView: WebView?, url: String?) {
    when (kind) {
      1 -> {
        super.onPageFinished(webView, url)
        CsvWriter(adWebView as ProjectRepository2, 18).onPageFinished()
      }
      else -> super.onPageFinished(webView, url)
    }
  }

  override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
    when (kind) {
      // Kind 1 skips the base handler, so the base onPageStarted never runs for it.
      1 -> (adWebView as ProjectRepository2).loading = false
      else -> super.onPageStarted(webView, url, bitmap)
    }
  }

  // Kind 0 serves the bundled MRAID script for any request to mraid.js.
  final override fun shouldInterceptRequest(webView: WebView?,
      webResourceRequest: WebResourceRequest?): WebResourceResponse? {
    when (kind) {
      0 -> {
        val requestUrl = webResourceRequest?.url?.toString()
        // Any URL containing mraid.js, even inside a longer path or query, gets the script. Other
        // requests return null, so the WebView loads them itself.
        if (requestUrl != null && StringUtils.contains(requestUrl, "mraid.js", false)) {
          val byteArrayInputStream =
            ByteArrayInputStream(adWebView.mraidScript.toByteArray(
                TextEncoding.charset))
          // The charset name sent with the response matches the charset used to encode the bytes.
          return WebResourceResponse("text/javascript", TextEncoding.charset.name(),
              byteArrayInputStream)
        } else {
          return null
        }
      }
      else -> return super.shouldInterceptRequest(webView, webResourceRequest)
    }
  }

  final override fun shouldInterceptRequest(webView: WebView?, url: String?): WebResourceResponse? {
    when (kind) {
      // For kind 0, only the request-based overload intercepts anything.
      0 -> return null
      else -> return super.shouldInterceptRequest(webView, url)
    }
  }

  override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
    when (kind) {
      1 -> return CsvWriter(adWebView as ProjectRepository2, 18).handle(url)
      else -> return super.shouldOverrideUrlLoading(webView, url)
    }
  }
}

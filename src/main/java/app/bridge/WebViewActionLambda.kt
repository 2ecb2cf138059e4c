/*
 * Applies one bridge message to the ad web view. kind selects custom JavaScript, visibility,
 * bounds, or, for any other value, a background colour. invoke always returns Unit.
 */
package app.bridge

import kotlin.jvm.internal.Lambda
import functions.LoadMoreListener

class WebViewActionLambda(
  val webView: AdWebView2,
  val bridgeMessage: BridgeMessage,
  val kind: Int,
) : Lambda<Any>(0), LoadMoreListener<Any> {

  fun runAction() {
    when (kind) {
      0 -> webView.injectJavascript(bridgeMessage.params.getString("custom_js"))
      1 -> webView.setVisible(bridgeMessage)
      2 -> webView.setBounds(bridgeMessage)
      else -> AdWebView2.setBackground(webView, bridgeMessage.params.getColor("transparent"))
    }
  }

  override fun invoke(): Any {
    runAction()
    return Unit
  }
}

/*
 * Shows the order web page in a WebView, loading it with the saved token and source=24, and gives
 * page scripts a WebJsBridge under the name "android". Back navigation walks the WebView history
 * before the activity closes. A result for request code 1000 with RESULT_OK switches the WebView
 * to the purchase-success page for the returned order number.
 */
package com.misaza.app.ui.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import kotlinx.android.synthetic.main.activity_web_order.*

class WebOrderActivity : BaseWebActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1000 is handled here; any other code, or a result for 1000 that is not
        // RESULT_OK, goes to the base class.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                // If data or the extra is null, tradeId is null and the string template puts the
                // text "null" into orderNo.
                val tradeId = data?.getStringExtra("pay-order-no")
                com.blankj.ALog.d("tradeId: $tradeId")
                web_order_content.loadUrl("https://m.carsale.example/fission/#/fission/order/buySuccess?source=24&orderNo=$tradeId")
            }else{
                super.onActivityResult(requestCode, resultCode, data)
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Each back press steps one page back in WebView history, and the activity handles back
        // itself only once that history is empty.
        if (web_order_content.canGoBack()) {
            web_order_content.goBack()
        } else {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_order)
        // The base setup runs before the bridge is added and the first URL is loaded.
        initWebView(web_order_content,progress_web_order,tv_web_order_title)

        web_order_content.addJavascriptInterface(WebJsBridge(this), "android")

        val url =
            "https://m.carsale.example/fission/#/fission/order?source=24&token=${AppPrefs.getToken()}&showTitlebar=0"
        web_order_content.loadUrl(url)
        // The toolbar back icon goes through onBackPressed, so it also walks WebView history
        // first.
        iv_web_order_back.setOnClickListener {
            onBackButtonClick(it)
        }
    }
    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }
}

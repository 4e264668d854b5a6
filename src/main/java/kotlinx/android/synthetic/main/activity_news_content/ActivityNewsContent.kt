// The views of activity_news_content, as the kotlinx.android.synthetic plugin would give them.
package kotlinx.android.synthetic.main.activity_news_content

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import tw.norbelix.ticket.R

/**
 * Typed only as View, unlike the ImageView of the same name in the business-service file; the
 * package imported decides which one applies.
 */
val Activity.but_back: View get() = findViewById<View>(R.id.but_back)!!
val Activity.btn_refresh: View get() = findViewById<View>(R.id.btn_refresh)!!
val Activity.view_qrcode_btn: View get() = findViewById<View>(R.id.view_qrcode_btn)!!
val Activity.webView: WebView get() = findViewById<WebView>(R.id.webView)!!
val Activity.progressBar: ProgressBar get() = findViewById<ProgressBar>(R.id.progressBar)!!

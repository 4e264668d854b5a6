/*
 * Shows news content in a WebView, chosen by a page type and a string passed as intent extras. The
 * type decides whether the string is loaded as a URL or as inline HTML. For the QR-code type, a
 * URL is fetched from the home view model instead, and the string only has to be non-null. A
 * chrome client mirrors load progress in a progress bar, while the base activity's loading overlay
 * is opened by loadContent and closed on success, error or page finish. Back steps through WebView
 * history except in QR-code mode.
 */
package tw.norbelix.ticket.feature.news

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.activity_news_content.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import tw.norbelix.ticket.R
import tw.norbelix.ticket.`enum`.NewsContentType
import app.ui.base.BaseActivity
import app.home.HomeViewModel

class NewsContentActivity : BaseActivity() {
    private var pageType: NewsContentType? = null
    private val viewModel by lazy {
        getViewModel(clazz = HomeViewModel::class)
    }

    override fun getLayoutResId() = R.layout.activity_news_content

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent.getStringExtra("bundle_string")
        pageType = intent.getSerializableExtra("bundle_serializable") as NewsContentType


        but_back.setOnClickListener { onBackPressed() }
        btn_refresh.setOnClickListener { loadContent() }

        val settings = webView.settings
        settings.javaScriptEnabled = true

        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar hides only at exactly 100, so each new load shows it again from its
                // first progress report.
                progressBar.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            }
        }

        when (pageType) {
            NewsContentType.WEBSITE_LINK -> if (data != null) webView.loadUrl(data)
            NewsContentType.PAGE_EDITOR -> if (data != null) webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
            NewsContentType.WEBSITE_LINK_QRCODE -> {
                if (data != null) {
                    but_back.visibility = View.VISIBLE
                    view_qrcode_btn.visibility = View.VISIBLE
                    // Replacing the client here lets its page-finished callback close the loading
                    // overlay that loadContent opens.
                    webView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                            dismissLoading()
                        }
                    }

                    loadContent()
                }
            }
            else -> {
            }
        }
    }

    private fun loadContent() {
        showLoading()
        // The overlay is dismissed after success and in the error handler, so it closes on either
        // outcome.
        viewModel.loadUrl()
                .doAfterSuccess { dismissLoading() }
                .subscribe({ s ->
                    webView.loadUrl(s)
                    webView.clearHistory()
                }, { it.printStackTrace(); dismissLoading() })
                .addTo(disposables)
    }

    override fun onBackPressed() {
        // In QR-code mode back always closes the screen rather than stepping through pages.
        if (pageType != NewsContentType.WEBSITE_LINK_QRCODE && webView.canGoBack()) {
            webView.goBack()  // goBack()表示返回WebView中上一个网页
        } else {
            finish()
        }
    }
}

package tw.norbelix.ticket.feature.home

import android.content.Intent
import android.net.Uri
import android.view.View
import model.status.PageType
// import tw.norbelix.ticket.feature.news.NewsContentActivity (until NewsContentActivity is in the build)

/**
 * Button 事件統合監聽器
 */
class ButtonClickListener(private val index: Int, private val activity: Any) : View.OnClickListener {


    /**
     * Every branch casts activity to BusinessServiceActivity, so any other type throws
     * ClassCastException on click. An index outside 0..4 does nothing.
     */
    override fun onClick(v: View?) {
        when (index) {
            0 -> {//back button
                (activity as BusinessServiceActivity).finish()
            }
            1 -> {//常見問題
                // Until NewsContentActivity is in the build:
                // val intent = Intent(activity as BusinessServiceActivity, NewsContentActivity::class.java)
                // intent.putExtra("bundle_serializable", PageType.WEBSITE_LINK)
                // intent.putExtra("bundle_string", "https://ezgo.coa.gov.tw/zh-TW/Front/ETicket/OperatorQA")
                // activity.startActivity(intent)
            }
            2 -> {//專線電話
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed.
                val phoneUrl = "tel:" + (activity as BusinessServiceActivity).phoneNumber
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(phoneUrl))
                activity.startActivity(intent)
            }
            3 -> {//上傳圖片
                // Asks for permissions here rather than opening the picker directly.
                BusinessServiceActivity.requestMediaPermissions(activity as BusinessServiceActivity)
            }
            4 -> { //發送反饋
                BusinessServiceActivity.submitFeedback(activity as BusinessServiceActivity)
            }
        }
    }

}

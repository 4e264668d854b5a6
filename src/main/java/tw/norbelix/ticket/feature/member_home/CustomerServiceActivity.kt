/*
 * Runs a customer-service screen. onCreate wires the header, question, phone, add-picture and send
 * controls to listener objects, reusing two listener classes with a second argument of 0 or 1, and
 * fills a question field with four fixed categories. When a result with request code 1001 and
 * RESULT_OK returns, the first selected path is compressed in a coroutine, stored on the view
 * model and shown in the picture view. An empty selection shows a message instead.
 */
package tw.norbelix.ticket.feature.member_home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.lifecycleScope

import helper.ImageCompressor
import helper.ViewModelHelper
import helper.applyQuality
import helper.applySizeLimit
import helper.format

import com.bumptech.glide.Glide

import kotlinx.coroutines.launch

import imaging.resolution

import common.PhoneClickListener

import base.BaseSingleFragmentActivity

import customerservice.BackOrPickClickListener
import customerservice.QuestionOrSendClickListener
import customerservice.CustomerServiceViewModel

import utils.applyPressEffect

import tw.norbelix.ticket.R

import java.io.File

class CustomerServiceActivity : BaseSingleFragmentActivity() {

    /**
     * Resolved lazily, so the view model is created on first access, not when the activity object
     * is constructed.
     */
    val viewModel by lazy { ViewModelHelper.getViewModel(this, CustomerServiceViewModel::class) }
    /**
     * Lazy because string resources cannot be read until the activity has a context, which happens
     * after construction.
     */
    val phoneText by lazy { getString(R.string.customer_service_phone) }

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_service
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageView>(R.id.btn_customer_back).applyPressEffect()
        // The back arrow and the add-picture icon share this listener class; only the second
        // argument differs, 0 here and 1 below.
        findViewById<ImageView>(R.id.btn_customer_back).setOnClickListener(BackOrPickClickListener(this, 0))

        findViewById<TextView>(R.id.txt_customer_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_customer_title).text = "消費者服務"
        // The question text and the send button share this listener class, with argument 0 here
        // and 1 for the send button.
        findViewById<TextView>(R.id.tvQuestion).setOnClickListener(QuestionOrSendClickListener(this, 0))
        findViewById<ImageView>(R.id.ivPhone).setOnClickListener(PhoneClickListener(7, this))
        findViewById<ImageView>(R.id.ivAddPic).setOnClickListener(BackOrPickClickListener(this, 1))

        findViewById<Button>(R.id.btnSend).setOnClickListener(QuestionOrSendClickListener(this, 1))

        val questions = arrayOf("登入問題", "領券問題", "用券問題", "其他")

        // Each of the four categories is shown in a row using the platform's select_dialog_item
        // layout.
        val adapterQuestions = ArrayAdapter(this, android.R.layout.select_dialog_item, questions)
        findViewById<AppCompatAutoCompleteTextView>(R.id.spinnerQuestion).setAdapter(adapterQuestions)
        // Keeps the soft keyboard closed when the field gains focus, so the field is filled by
        // picking from the list rather than by typing.
        findViewById<AppCompatAutoCompleteTextView>(R.id.spinnerQuestion).setShowSoftInputOnFocus(false)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 處理從 1001 選取的圖片，壓縮後顯示
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The extra holds a list of paths; only the first entry is used below.
            val selectedFile = data!!.getStringArrayListExtra("extra_result_selection_path")
            if (!selectedFile.isNullOrEmpty()) {
                val file = File(selectedFile[0])
                // Compression suspends, so it runs in lifecycleScope, which cancels it if the
                // activity is destroyed; the view model and image view are updated only after it
                // completes.
                lifecycleScope.launch {
                    val compressedFile = ImageCompressor.compress(this@CustomerServiceActivity, file) {
                        // The options apply in order: a 1024 by 768 resolution, then quality, JPEG
                        // format and a size limit.
                        resolution(1024, 768)
                        applyQuality()
                        format(Bitmap.CompressFormat.JPEG)
                        applySizeLimit()
                    }
                    // The compressed file, not the original, is what gets kept on the view model.
                    viewModel.imageFile = compressedFile
                    Glide.with(this@CustomerServiceActivity)
                            .load(compressedFile)
                            .i()
                            .r()
                            .d()
                            .into(findViewById<ImageView>(R.id.ivPicture))
                }
            } else {
                // Reached when the result has no paths or an empty list.
                this.showMessage("無法取得相片")
            }

        }
    }
}

// The views of layout activity_business_service, as the kotlinx.android.synthetic plugin gave them.
package kotlinx.android.synthetic.main.activity_business_service

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import tw.norbelix.ticket.R

/**
 * Each getter calls findViewById again on every access, and nothing is cached. The !! throws
 * NullPointerException when the current layout has no view with the id, for example before
 * setContentView.
 */
val Activity.but_back: ImageView get() = findViewById<ImageView>(R.id.but_back)!!
val Activity.tvQuestion: TextView get() = findViewById<TextView>(R.id.tvQuestion)!!
val Activity.ivPhone: ImageView get() = findViewById<ImageView>(R.id.ivPhone)!!
val Activity.etSenderMail: EditText get() = findViewById<EditText>(R.id.etSenderMail)!!
/**
 * Typed as TextInputLayout and separate from etStoreName, so using it does not give access to that
 * EditText.
 */
val Activity.tilStoreName: TextInputLayout get() = findViewById<TextInputLayout>(R.id.tilStoreName)!!
val Activity.etStoreName: EditText get() = findViewById<EditText>(R.id.etStoreName)!!
val Activity.etPhoneNumber: EditText get() = findViewById<EditText>(R.id.etPhoneNumber)!!
val Activity.etContent: EditText get() = findViewById<EditText>(R.id.etContent)!!
val Activity.ivAddPic: ImageView get() = findViewById<ImageView>(R.id.ivAddPic)!!
val Activity.ivPicture: ImageView get() = findViewById<ImageView>(R.id.ivPicture)!!
/**
 * Declared as Button: if the layout's view with this id is another type, reading the property
 * fails with ClassCastException.
 */
val Activity.btnSend: Button get() = findViewById<Button>(R.id.btnSend)!!

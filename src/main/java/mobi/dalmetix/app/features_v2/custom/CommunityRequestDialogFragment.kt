/*
 * Shows a title-less dialog with a message field and a community address field. Its heading and
 * hints come from the "title", "text_hint" and "text_address_hint" arguments, which must be set
 * because they are read with !!. The listener is taken from the host context in onAttach unless
 * one was assigned beforehand. Creating the view forces the soft keyboard open, and
 * adjustSoftInputMode asks the host activity's window to keep it hidden.
 */
package mobi.dalmetix.app.features_v2.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import butterknife.ButterKnife
import mobi.dalmetix.app.R

class CommunityRequestDialogFragment(): DialogFragment()
{

    var listener : CommunityRequestDialogFragment.CommunityRequestListener? = null

    @BindView(R.id.heading_text_view)
    internal lateinit var headingTextView: TextView

    @BindView(R.id.message_edit_text)
    internal lateinit var messageEditText: EditText

    @BindView(R.id.community_address)
    internal lateinit var communityAddress : EditText


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The null check keeps a listener that the caller assigned before attach from being
        // replaced by the host.
        if(listener==null && context is CommunityRequestDialogFragment.CommunityRequestListener){
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The title feature must be requested before the dialog gets its content view; asking
        // here, before the fragment supplies that view, removes the title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.dialog_fragment_community_request, container, false)
        ButterKnife.bind(this, rootView)
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // activity!! throws if the fragment is not attached when its view is created.
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

        headingTextView.text = arguments!!.getString("title")
        messageEditText.hint = arguments!!.getString("text_hint")
        communityAddress.hint = arguments!!.getString("text_address_hint")

        // Expand the field to multiple lines once it has text
        messageEditText.addTextChangedListener(object : TextWatcher {
            // The field's total length decides the line count, so it stays expanded while any
            // text remains.
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                if (s.length > 0) {
                    messageEditText.maxLines = Integer.MAX_VALUE
                } else {
                    messageEditText.maxLines = 1
                }
            }

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
        })



        // Uses the same rule as the message field, but isNullOrEmpty also treats a null sequence
        // as empty and collapses the field to one line.
        communityAddress.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (!charSequence.isNullOrEmpty()) {
                    communityAddress.maxLines = Integer.MAX_VALUE
                } else {
                    communityAddress.maxLines = 1
                }
            }

            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })

        return rootView

    }

    override fun onStart() {
        super.onStart()
    }

    fun adjustSoftInputMode() {
        // This changes the host activity's window, not the dialog's, so the setting stays in force
        // after the dialog closes.
        activity!!.getWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface CommunityRequestListener {
        fun onCommunityRequest(communityRequestType: Int, message: String,address: String)
    }

}

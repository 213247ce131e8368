/*
 * Shows a dialog with a heading and one text field, both filled from the argument bundle that the
 * two factory methods build. The factories store the title, hint and dialog type under string
 * keys. onCreateDialog removes the title bar and background. onCreateView then inflates the
 * layout, binds the views, toggles the soft keyboard and reads the title and hint back. The
 * listener comes from the factory or, failing that, from the attaching context in onAttach. The
 * field grows from one line to unlimited lines once it holds text.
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

class TextInputDialogFragment : DialogFragment() {

    /**
     * Set by newInstanceWithListener before attach, or by onAttach; a value already present is
     * kept.
     */
    var listener: Listener? = null

    @BindView(R.id.heading_text_view)
    internal lateinit var headingTextView: TextView

    @BindView(R.id.et_input_message)
    internal lateinit var messageEditText: EditText

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener passed through newInstanceWithListener wins; the context is used only when
        // none was set and it implements Listener.
        if (this.listener == null && context is Listener) {
            this.listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is added, so this runs here, ahead of
        // the view being placed in the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With a transparent window background, only the inflated layout's own drawing shows
        // around the content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_fragment_text_input, container, false)

        // Fills the lateinit @BindView fields from rootView; reading them before this line throws.
        ButterKnife.bind(this, rootView)

        // activity!! throws if the fragment is not attached to an activity.
        val imm  = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggles the soft keyboard's visibility while the view is created, rather than only
        // showing it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
         // Reads the keys written by the factory methods; a fragment built without arguments makes
         // arguments!! throw.
         headingTextView!!.text = arguments!!.getString("title")
        messageEditText!!.hint = arguments!!.getString("text_hint")
        messageEditText!!.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The field's total length decides the line count, so it stays expanded while any
                // text remains.
                if (s.length > 0) {
                    messageEditText.maxLines = Integer.MAX_VALUE

                }else{
                    // Returns to a single line once the field is emptied, for example after
                    // deleting the last character.
                    messageEditText.maxLines = 1
                }
            }

        })

        return rootView
    }

    override fun onStart() {
        super.onStart()
    }

    fun configureSoftInput() {
        // Changes the host activity's window, not the dialog's own window.
        val window = activity!!.window
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Callback that receives an integer type together with the entered text.
     */
    interface Listener {
        fun onTextSubmitted(type: Int, text: String)
    }

    companion object {
        /**
         * Packs title, textHint and dialogType into the arguments bundle, which survives fragment
         * recreation; the listener is left to onAttach.
         */
        fun newInstance(title: String, textHint: String, dialogType: Int): TextInputDialogFragment {
            val dialogFragment = TextInputDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("text_hint", textHint)
            args.putInt("dialog_type", dialogType)
            dialogFragment.arguments = args
            return dialogFragment
        }

        /**
         * Builds the same bundle as newInstance, but holds the listener only in the field, not in
         * the bundle, so onAttach keeps it instead of the context.
         */
        fun newInstanceWithListener(title: String, textHint: String, dialogType: Int, listener: Listener): TextInputDialogFragment {
            val dialogFragment = TextInputDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("text_hint", textHint)
            args.putInt("dialog_type", dialogType)
            dialogFragment.arguments = args
            dialogFragment.listener = listener
            return dialogFragment
        }
    }
}

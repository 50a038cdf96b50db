/*
 * Shows rule text in a dialog with a close button. newInstance puts the text in the arguments
 * bundle, onCreate reads it back into content, and onViewCreated writes it into the text view.
 * Keeping the text in arguments lets it survive the system recreating the fragment.
 */
package com.misaza.app.ui.creditscore.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.misaza.app.R

class CreditScoreRuleDialogFragment : DialogFragment() {
    private var content: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            content = it.getString(ARG_CONTENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_credit_score_rule_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no arguments were set, content stays null and the text view is left empty.
        view.findViewById<TextView>(R.id.tv_credit_score_rule_content).text = content
        view.findViewById<View>(R.id.iv_credit_score_rule_dialog_close).setOnClickListener {
            // Allowing state loss lets a close tap dismiss even after the host's state is saved,
            // where a plain dismiss would throw.
            this.dismissAllowingStateLoss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_CONTENT = "arg-content"

        @JvmStatic
        fun newInstance(ruleContent: String): CreditScoreRuleDialogFragment {
            val args = Bundle()
            args.putString(ARG_CONTENT, ruleContent)
            return CreditScoreRuleDialogFragment().apply {
                arguments = args
            }
        }
    }

}

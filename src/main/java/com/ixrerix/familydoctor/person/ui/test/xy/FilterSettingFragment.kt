/*
 * Shows a dialog with one text field, prefilled from the address passed to getInstance, and hands
 * the trimmed text to an OnSaveListener when the yes button is tapped. getInstance stores the
 * address in the arguments bundle, onCreate reads it back and upper-cases it, and onCreateDialog
 * builds the view and wires both buttons.
 */
package com.ixrerix.familydoctor.person.ui.test.xy

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixrerix.familydoctor.person.R
import com.ixrerix.familydoctor.person.listener.OnSaveListener
import com.ixrerix.familydoctor.person.view.BaseDialog

class FilterSettingFragment:DialogFragment(){

    private var etMsg:EditText? = null
    private var listener:OnSaveListener? = null
    private var macAddress:String? = null

    companion object {
        /**
         * Key that getInstance writes and onCreate reads, so both must use this same value.
         */
        private var PARAM_MAC = "param_mac"
        /**
         * A null address is still stored, and onCreate then leaves the field empty.
         */
        fun getInstance(macAddress:String?):FilterSettingFragment{
            val fragment = FilterSettingFragment()
            val bundle = Bundle()
            bundle.putString(PARAM_MAC,macAddress)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(PARAM_MAC)){
                macAddress = it.getString(PARAM_MAC)
                // Empty or null values skip upper-casing; for example "ab:cd" becomes "AB:CD".
                if (!TextUtils.isEmpty(macAddress))
                    macAddress = macAddress!!.toUpperCase()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val base = BaseDialog(activity, R.layout.bluetooth_fragment_filter_setting)
        // Kept in a field so the yes handler reads the text as it is at click time.
        etMsg = base.findViewById<EditText>(R.id.et_msg)
        macAddress?.let {
            etMsg?.setText(it)
        }
        base.findViewById<TextView>(R.id.tv_yes).setOnClickListener {
            // An empty field still reaches the listener as an empty string.
            // With no listener set, the text is dropped and the dialog still closes.
            listener?.onSave(etMsg?.text.toString().trim())
            dismiss()
        }
        // Closes without calling the listener.
        base.findViewById<TextView>(R.id.tv_no).setOnClickListener {
            dismiss()
        }
        return base
    }

    /**
     * Held only in a field, so it must be set on each instance before yes is tapped.
     */
    fun setOnSaveListener(listener: OnSaveListener){
        this.listener = listener
    }

}

/*
 * Lists a member's join-form fields inside a member row, one row per FormField in the given list.
 * onBindViewHolder writes the field's fieldType as text into the name view and its hint into the
 * value view; the holder class keeps no state of its own.
 */
package app.community.members.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.FormField

class FormFieldAdapter(private val context:Context,private val joinForm:List<FormField>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return joinForm.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates FormFieldViewHolder.
        val formHolder = holder as FormFieldViewHolder
        val formField = joinForm[position]
        formHolder.itemView.findViewById<TextView>(ViewIds.form_field_name).text = formField.fieldType.toString()
        formHolder.itemView.findViewById<TextView>(ViewIds.form_field_value).text = formField.hint
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_form_field,parent,false)
        return FormFieldViewHolder(itemView)
    }

    inner class FormFieldViewHolder(itemView:View):RecyclerView.ViewHolder(itemView)

}

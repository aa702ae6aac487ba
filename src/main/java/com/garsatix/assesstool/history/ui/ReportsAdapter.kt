/*
 * Binds ReportData items into report_item_row views and turns row taps into callbacks carrying the
 * report's UUID and a display title. The adapter owns its item list and changes it in place;
 * updateItems swaps the whole contents and redraws every row.
 */
package com.garsatix.assesstool.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garsatix.assesstool.R
import com.garsatix.assesstool.data.ReportData
import com.garsatix.assesstool.utils.Utils

import java.util.UUID

class ReportsAdapter(
    private val items: MutableList<ReportData>,
    private val onReportClicked: (UUID, String) -> Unit,
    private val onReportDeleteClicked: (UUID) -> Unit
) : RecyclerView.Adapter<ReportsAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.report_title)
        val date: TextView = itemView.findViewById(R.id.report_time)
        val delete: ImageButton = itemView.findViewById(R.id.report_delete)
        val status: TextView = itemView.findViewById(R.id.report_status)
    }

    override fun onCreateViewHolder (
        parent: ViewGroup,
        viewType: Int
    ) : ReportsAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.report_item_row,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReportsAdapter.ViewHolder, position: Int) {
        // Each item needs a non-null reportCreation and reportFinished, and a non-null reportId
        // for clicks. A null throws NullPointerException at bind time or click time.
        val item = items[holder.adapterPosition]
        holder.title.text = item.reportTitle
        holder.title.visibility = if (item.reportTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.date.text = Utils.formatTimestamp(item.reportCreation!!)

        holder.status.text = "Ολοκληρωμένη"
        // The fixed status label appears only for finished reports.
        holder.status.visibility = if (item.reportFinished!!) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            // A report without a title is passed on with its formatted creation timestamp as the
            // title, matching the date shown in the row.
            val reportTitle = if (item.reportTitle.isNullOrEmpty())
                Utils.formatTimestamp(item.reportCreation) else item.reportTitle
            // Clicks on a holder that is no longer bound to a position are ignored. The item
            // itself was captured when the row was bound.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                onReportClicked(item.reportId!!, reportTitle)
            }
        }

        holder.delete.setOnClickListener{
            if(holder.adapterPosition != RecyclerView.NO_POSITION) {
                onReportDeleteClicked(item.reportId!!)
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(newItems: List<ReportData>) {
        items.clear()
        items.addAll(newItems)
        // Every row is rebound, since no diff of old and new items is made.
        notifyDataSetChanged()
    }

}

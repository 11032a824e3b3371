/*
 * Displays a list of notifications, showing each row's title and open date. Tapping a row
 * navigates either to a special feature screen or to a notification detail screen, depending on
 * the notification's type. The whole list is replaced through dataUpdate, which rebinds every row.
 */
package com.telbevo.pubnxtapp.features.notifications.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentNotificationListCellItemBinding
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsModel

class NotificationsAdapter(private var notificationListData: List<NotificationsModel>) :
    RecyclerView.Adapter<NotificationsHolder>() {
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return notificationListData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsHolder {
        this.context = parent.context
        val binding = FragmentNotificationListCellItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationsHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationsHolder, position: Int) {
        holder.notificationsTitle.text = notificationListData[position].infoName
        holder.notificationsDate.text = notificationListData[position].openAt
        // The click listener captures this position's model and is set again on every bind, so a
        // recycled holder always navigates for the row it currently shows.
        val model = notificationListData[position]
        holder.itemView.setOnClickListener { view ->
            if (model.infoType.toInt() == 3) {
                Navigation.findNavController(view).navigate(NotificationsFragmentDirections.actionNotificationsFragmentToSpecialFeatureFragment(model.specialFeatureId.toString()))
            } else {
                Navigation.findNavController(view).navigate(NotificationsFragmentDirections.actionNotificationsFragmentToNotificationDetailFragment(model.infoPageId))
            }
        }
    }

    fun dataUpdate(notificationList: List<NotificationsModel>) {
        notificationListData = notificationList
        // Every row is redrawn because no per-item change is reported for the new list.
        notifyDataSetChanged()
    }
}

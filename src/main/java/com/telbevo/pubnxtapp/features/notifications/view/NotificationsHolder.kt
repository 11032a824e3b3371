/*
 * Keeps the title and date TextViews from a notification list cell binding, so the adapter can
 * fill them without looking them up again on each bind.
 */
package com.telbevo.pubnxtapp.features.notifications.view

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentNotificationListCellItemBinding

class NotificationsHolder(
    binding: FragmentNotificationListCellItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    val notificationsTitle: TextView = binding.notificationsTitle
    val notificationsDate: TextView = binding.notificationsDate
}

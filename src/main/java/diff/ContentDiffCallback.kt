/*
 * DiffUtil treats entries with equal createAt and dateTime as one row, so an edited entry keeps
 * its row; data-class equality marks changed content.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import model.DiaryEntry

class ContentDiffCallback : DiffUtil.ItemCallback<DiaryEntry>() {
    override fun areItemsTheSame(oldItem: DiaryEntry, newItem: DiaryEntry) =
        oldItem.createAt == newItem.createAt && oldItem.dateTime == newItem.dateTime

    override fun areContentsTheSame(oldItem: DiaryEntry, newItem: DiaryEntry) = oldItem == newItem
}

/*
 * DiffUtil treats days with the same date key as one row, redrawn when data-class equality finds a
 * change.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import model.Diary

class DiaryDiffCallback : DiffUtil.ItemCallback<Diary>() {
    override fun areItemsTheSame(oldItem: Diary, newItem: Diary) = oldItem.date == newItem.date

    override fun areContentsTheSame(oldItem: Diary, newItem: Diary) = oldItem == newItem
}

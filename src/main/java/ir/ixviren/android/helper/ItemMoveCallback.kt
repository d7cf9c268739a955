/*
 * Drag rules for an ItemTouchHelper that pass every accepted row move to the adapter through
 * ItemTouchHelperContract, as the from and to adapter positions.
 */
package ir.ixviren.android.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical drag only. Long press does not start it; the adapter's drag handle calls
 * ItemTouchHelper.startDrag. Swiping is off.
 */
class ItemMoveCallback(private val adapter: ItemTouchHelperContract?) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        // The swipe flags are 0, so no swipe direction is allowed.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true lets ItemTouchHelper treat the move as done and keep dragging from the
        // target's position.
        adapter?.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    /**
     * Not reached, since swiping is disabled and no swipe flags are set.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
    }
}

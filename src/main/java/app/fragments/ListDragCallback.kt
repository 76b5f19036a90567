/*
 * Lets the user reorder a shopping-item list or a template list by dragging, and move an entry
 * into or out of a group by dropping it onto a group header or between group members. While the
 * finger moves, onChildDraw keeps the dragged row inside the padded list area and stores in
 * hoverPosition the row it overlaps most. Meanwhile onMove rearranges the adapter's items as the
 * row passes its neighbours. When the drag ends, clearView reads the final position and
 * hoverPosition, rewrites the dragged entry's group fields if needed, and passes a copy of the
 * whole list to a view model to save the order. The mode value chooses between the two list kinds,
 * and every branch casts host to the matching fragment.
 */
package app.fragments

import android.graphics.Canvas
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.TemplateEntity
import com.misarel.shoppinglist.ui.activities.MainActivity

/**
 * Mode 0 requires host to be an ItemListFragment, and any other mode requires a TemplatesFragment;
 * otherwise the casts below throw ClassCastException.
 */
class ListDragCallback(val mode: Int, val host: Fragment) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
    /**
     * Adapter position of the row the dragged view overlaps most, or -1 (NO_POSITION) when none
     * qualifies. onChildDraw writes it, and clearView and the drop-target checks read it.
     */
    var hoverPosition = -1

    // Hook onSelectedChanged
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        when (mode) {
            0 -> {
                val fragment = host as ItemListFragment
                val binding = fragment.binding
                // Pull-to-refresh is switched off for the length of a drag, so vertical finger
                // movement is not taken as a refresh gesture. Any other action state, including
                // the idle state reported at release, turns it back on.
                binding.swipeRefreshLayout.isEnabled = actionState != ItemTouchHelper.ACTION_STATE_DRAG
            }
            else -> {}
        }
    }

    // Hook clearView
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        when (mode) {
            0 -> {
                super.clearView(recyclerView, viewHolder)
                // Undoes the 0.75 shrink that onChildDraw applies while the row hovers over a
                // group header.
                viewHolder.itemView.scaleX = 1F
                viewHolder.itemView.scaleY = 1F

                val fragment = host as ItemListFragment
                var list: ArrayList<ItemEntity>?
                val itemAdapter = fragment.adapter
                list = itemAdapter?.items
                // Because onMove has already shifted the entry, this is its final index in items,
                // not where the drag began.
                val from = viewHolder.adapterPosition
                val to = hoverPosition

                // The order is saved even when the group fields stay unchanged, because onMove has
                // already rearranged items.
                if (from != RecyclerView.NO_POSITION && list != null && from in list.indices.asIterable()) {
                    val entity = list[from] as ItemEntity
                    // Only ordinary entries (type 0) can change group. Group headers (type 1) are
                    // reordered without touching any fields.
                    if (entity.type == 0 && !(entity.type == 1)) {
                        // Finds the group the entry was dropped inside. In the first case the
                        // previous row is a header and the next row belongs to it. In the second
                        // case the previous and next rows share the same positive groupId, and its
                        // header is then looked up with first, which throws if that header is not
                        // in the list. Both cases need a row on each side, so the first and last
                        // positions yield null.
                        val dragGroup = list.getOrNull(from - 1)?.takeIf { from > 0 && from < list.size - 1 }?.let { (it as ItemEntity).takeIf { it.type == 1 }?.takeIf { (list[from + 1] as ItemEntity).groupId == it.id } }
                            ?: list.getOrNull(from - 1)?.takeIf { from > 0 && from < list.size - 1 }?.takeIf { (it as ItemEntity).groupId > 0 && (list[from + 1] as ItemEntity).groupId > 0 }?.takeIf { (list[from - 1] as ItemEntity).groupId == (list[from + 1] as ItemEntity).groupId }?.let { list.first { (list[from - 1] as ItemEntity).groupId == (it as ItemEntity).id } as ItemEntity }

                        // Dropping onto another group's header wins over position: the entry takes
                        // that header's id, fid and color, and its version goes up by one.
                        // Example: row 3 released while hoverPosition is 1, a header with id 7,
                        // gives row 3 groupId 7.
                        if (from.isItemGroupDropTarget()) {
                            list[from] = entity.copy(
                                    groupId = (list[to] as ItemEntity).id,
                                    groupFid = (list[to] as ItemEntity).fid, color = (list[to] as ItemEntity).color, version = (list[from] as ItemEntity).version + 1)
                        } else if (dragGroup != null && entity.groupId != dragGroup.id)
                            // The entry was dropped between members of a group it was not in, so
                            // it joins that group. Example: for [header 5, A in 5, X, B in 5] with
                            // X released at index 2, X joins group 5.
                            list[from] = entity.copy(
                                    groupId = dragGroup.id,
                                    groupFid = dragGroup.fid, color = dragGroup.color, version = (list[from] as ItemEntity).version + 1)
                        else if (dragGroup == null && entity.groupId > 0 && (list.getOrNull(from - 1)?.let { (it as ItemEntity).let { prev -> if (prev.type == 1) prev.id else prev.groupId } } ?: 0L) != entity.groupId)
                            // The entry has left its group: it has no surrounding group, and the
                            // row above is neither its header nor a member of its group (a missing
                            // row counts as 0). Example: an entry of group 5 moved to index 0
                            // compares 0 with 5 and is ungrouped. Its color is kept.
                            list[from] = entity.copy(
                                    groupId = 0, groupFid = "", version = (list[from] as ItemEntity).version + 1)
                    }

                    (fragment.activity as MainActivity).itemViewModel!!.updateItemsOrder(list.toList())
                }
            }
            else -> {
                super.clearView(recyclerView, viewHolder)
                viewHolder.itemView.scaleX = 1F
                viewHolder.itemView.scaleY = 1F

                val fragment = host as TemplatesFragment
                var list: ArrayList<TemplateEntity>?
                val adapter = fragment.adapter
                list = adapter?.items
                val from = viewHolder.adapterPosition
                val to = hoverPosition

                if (from != RecyclerView.NO_POSITION && list != null && from in list.indices.asIterable()) {
                    val entity = list[from] as TemplateEntity
                    // Follows the same rules as the item branch, except that templates carry no
                    // fid and get no version increase.
                    if (entity.type == 0 && !(entity.type == 1)) {
                        val dragGroup = list.getOrNull(from - 1)?.takeIf { from > 0 && from < list.size - 1 }?.let { (it as TemplateEntity).takeIf { it.type == 1 }?.takeIf { (list[from + 1] as TemplateEntity).groupId == it.id } }
                            ?: list.getOrNull(from - 1)?.takeIf { from > 0 && from < list.size - 1 }?.takeIf { (it as TemplateEntity).groupId > 0 && (list[from + 1] as TemplateEntity).groupId > 0 }?.takeIf { (list[from - 1] as TemplateEntity).groupId == (list[from + 1] as TemplateEntity).groupId }?.let { list.first { (list[from - 1] as TemplateEntity).groupId == (it as TemplateEntity).id } as TemplateEntity }

                        if (from.isTemplateGroupDropTarget()) {
                            list[from] = entity.copy(
                                    groupId = (list[to] as TemplateEntity).id, color = (list[to] as TemplateEntity).color)
                        } else if (dragGroup != null && entity.groupId != dragGroup.id)
                            list[from] = entity.copy(
                                    groupId = dragGroup.id, color = dragGroup.color)
                        else if (dragGroup == null && entity.groupId > 0 && (list.getOrNull(from - 1)?.let { (it as TemplateEntity).let { prev -> if (prev.type == 1) prev.id else prev.groupId } } ?: 0L) != entity.groupId)
                            list[from] = entity.copy(
                                    groupId = 0)
                    }

                    // Saves a copy of the reordered list through the fragment's own view model.
                    fragment.viewModel.updateItemsOrder(list.toList())
                }
            }
        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        when (mode) {
            0 -> {
                val fragment = host as ItemListFragment
                val itemAdapter = fragment.adapter
                // Notify the adapter of the move
                itemAdapter?.let {
                    val from = viewHolder.adapterPosition
                    // A target position outside the list falls back to from, so no move is made.
                    // ItemTouchHelper calls this each time the row crosses a neighbour, so items
                    // is already rearranged when clearView runs.
                    val to = target.adapterPosition.takeIf {
                        it < itemAdapter.items.size && it > -1
                    } ?: from
                    if (to != from) {
                        itemAdapter.moveItem(from, to)
                    }
                }
                // Returning true tells ItemTouchHelper the move was handled, even when nothing
                // changed.
                return true
            }
            else -> {
                val fragment = host as TemplatesFragment
                val adapter = fragment.adapter
                // Notify the adapter of the move
                adapter?.let {
                    val from = viewHolder.adapterPosition
                    val to = target.adapterPosition.takeIf {
                        it < adapter.items.size && it > -1
                    } ?: from
                    if (to != from) {
                        adapter.moveItem(from, to)
                    }
                }
                return true
            }
        }
    }

    /**
     * Not reached in practice, since the swipe flags given to the super constructor are 0.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    private fun ignoreViewHolder(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        when (mode) {
            0 -> {
                // Here we'll keep the view inside the boundaries of the RecyclerView
                val top = viewHolder.itemView.top + dY
                val bottom = viewHolder.itemView.bottom + dY
                var newDY = dY
                // Clamping example: with paddingTop 16, top 40 and dY -50, the top edge would be
                // at -10, so newDY becomes 16 - 40 = -24 and the row stops at the padding.
                if (top < recyclerView.paddingTop) {
                    newDY = (recyclerView.paddingTop - viewHolder.itemView.top).toFloat()
                } else if (bottom > recyclerView.height - recyclerView.paddingBottom) {
                    newDY = (recyclerView.height - recyclerView.paddingBottom - viewHolder.itemView.bottom).toFloat()
                }
                val left = viewHolder.itemView.left + dX
                val right = viewHolder.itemView.right + dX
                var newDX = dX
                if (left < recyclerView.paddingLeft) {
                    newDX = (recyclerView.paddingLeft - viewHolder.itemView.left).toFloat()
                } else if (right > recyclerView.width - recyclerView.paddingRight) {
                    newDX = (recyclerView.width - recyclerView.paddingRight - viewHolder.itemView.right).toFloat()
                }

                // Hover detection runs only while the finger is down. Frames of the settle
                // animation after release leave hoverPosition as it was, so clearView sees the
                // last value.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive) {
                    // find center items in current layout manager that can intersects with the moving view
                    val oldHoverPosition = hoverPosition
                    val view = viewHolder.itemView
                    // Here we'll find all items in recycler view that intersects with center moving view.
                    // Then we choose most intersected and save intersected item position to hoverPosition variable
                    val scaleX = viewHolder.itemView.scaleX
                    val scaleY = viewHolder.itemView.scaleY
                    // Uses the scaled size, so once the row shrinks to 0.75 its hit box and the 20
                    // percent threshold shrink with it.
                    val width = (view.width * scaleX).toInt()
                    val height = (view.height * scaleY).toInt()
                    val minIntersectedArea = (width * height * MIN_INTERSECTED_AREA_PERCENT).toInt()
                    // The centre uses the raw dX and dY, not the clamped offsets, so the hit box
                    // can move past the padding where the drawn row stops.
                    val draggedCenterX = (view.left + dX + view.width / 2).toInt() // newX
                    val draggedCenterY = (view.top + dY + view.height / 2).toInt() // newY
                    val draggedAreaLeft = draggedCenterX - width / 2
                    val draggedAreaTop = draggedCenterY - height / 2
                    val draggedAreaRight = draggedCenterX + width / 2
                    val draggedAreaBottom = draggedCenterY + height / 2

                    // Here we'll find items that can intersect with moving view
                    var maxIntersectedArea = 0
                    // Reset before scanning, so a frame in which no child overlaps ends with
                    // NO_POSITION.
                    hoverPosition = RecyclerView.NO_POSITION
                    val childCount = recyclerView.childCount
                    for (i in 0 until childCount) {
                        val itemView = recyclerView.getChildAt(i)
                        // current ignored view
                        if (view == itemView) continue

                        // Calculate intersected area of rectangles
                        val areaLeft = Math.max(draggedAreaLeft, itemView.left)
                        val areaTop = Math.max(draggedAreaTop, itemView.top)
                        val areaRight = Math.min(draggedAreaRight, itemView.right)
                        val areaBottom = Math.min(draggedAreaBottom, itemView.bottom)
                        val areaWidth = areaRight - areaLeft
                        val areaHeight = areaBottom - areaTop
                        // A width or height of zero or less means the two rectangles do not
                        // overlap.
                        if (areaWidth > 0 && areaHeight > 0) {
                            val intersectedArea = areaWidth * areaHeight
                            if (intersectedArea > maxIntersectedArea) {
                                maxIntersectedArea = intersectedArea
                                // Keeps the child with the largest overlap; on a tie the earlier
                                // child stays.
                                hoverPosition = recyclerView.getChildAdapterPosition(itemView)
                            }
                        }
                    }
                    // A newly hovered row must cover at least 20 percent of the dragged area,
                    // while the current one is kept with any overlap, so the target does not
                    // flicker at borders. Example: a 1000 by 100 row needs 20000; a new neighbour
                    // overlapping by 15000 is rejected, but the same neighbour as last frame is
                    // kept.
                    if (hoverPosition == RecyclerView.NO_POSITION || oldHoverPosition != hoverPosition && maxIntersectedArea < minIntersectedArea) {
                        hoverPosition = RecyclerView.NO_POSITION
                    }
                    // The row shrinks to show that releasing now would put the entry into the
                    // hovered group.
                    if (viewHolder.adapterPosition.isItemGroupDropTarget()) {
                        viewHolder.itemView.scaleX = 0.75F
                        viewHolder.itemView.scaleY = 0.75F
                    } else {
                        viewHolder.itemView.scaleX = 1F
                        viewHolder.itemView.scaleY = 1F
                    }
                }
                // The clamped offsets go to the default drawing, which translates the row.
                super.onChildDraw(c, recyclerView, viewHolder, newDX, newDY, actionState, isCurrentlyActive)
            }
            else -> {
                // Here we'll keep the view inside the boundaries of the RecyclerView
                val top = viewHolder.itemView.top + dY
                val bottom = viewHolder.itemView.bottom + dY
                var newDY = dY
                if (top < recyclerView.paddingTop) {
                    newDY = (recyclerView.paddingTop - viewHolder.itemView.top).toFloat()
                } else if (bottom > recyclerView.height - recyclerView.paddingBottom) {
                    newDY = (recyclerView.height - recyclerView.paddingBottom - viewHolder.itemView.bottom).toFloat()
                }
                val left = viewHolder.itemView.left + dX
                val right = viewHolder.itemView.right + dX
                var newDX = dX
                if (left < recyclerView.paddingLeft) {
                    newDX = (recyclerView.paddingLeft - viewHolder.itemView.left).toFloat()
                } else if (right > recyclerView.width - recyclerView.paddingRight) {
                    newDX = (recyclerView.width - recyclerView.paddingRight - viewHolder.itemView.right).toFloat()
                }

                // Repeats the item branch's clamping and hover geometry; only the drop-target
                // check at the end differs.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive) {
                    // find center items in current layout manager that can intersects with the moving view
                    val oldHoverPosition = hoverPosition
                    val view = viewHolder.itemView
                    // Here we'll find all items in recycler view that intersects with center moving view.
                    // Then we choose most intersected and save intersected item position to hoverPosition variable
                    val scaleX = viewHolder.itemView.scaleX
                    val scaleY = viewHolder.itemView.scaleY
                    val width = (view.width * scaleX).toInt()
                    val height = (view.height * scaleY).toInt()
                    val minIntersectedArea = (width * height * MIN_INTERSECTED_AREA_PERCENT).toInt()
                    val draggedCenterX = (view.left + dX + view.width / 2).toInt() // newX
                    val draggedCenterY = (view.top + dY + view.height / 2).toInt() // newY
                    val draggedAreaLeft = draggedCenterX - width / 2
                    val draggedAreaTop = draggedCenterY - height / 2
                    val draggedAreaRight = draggedCenterX + width / 2
                    val draggedAreaBottom = draggedCenterY + height / 2

                    // Here we'll find items that can intersect with moving view
                    var maxIntersectedArea = 0
                    hoverPosition = RecyclerView.NO_POSITION
                    val childCount = recyclerView.childCount
                    for (i in 0 until childCount) {
                        val itemView = recyclerView.getChildAt(i)
                        // current ignored view
                        if (view == itemView) continue

                        // Calculate intersected area of rectangles
                        val areaLeft = Math.max(draggedAreaLeft, itemView.left)
                        val areaTop = Math.max(draggedAreaTop, itemView.top)
                        val areaRight = Math.min(draggedAreaRight, itemView.right)
                        val areaBottom = Math.min(draggedAreaBottom, itemView.bottom)
                        val areaWidth = areaRight - areaLeft
                        val areaHeight = areaBottom - areaTop
                        if (areaWidth > 0 && areaHeight > 0) {
                            val intersectedArea = areaWidth * areaHeight
                            if (intersectedArea > maxIntersectedArea) {
                                maxIntersectedArea = intersectedArea
                                hoverPosition = recyclerView.getChildAdapterPosition(itemView)
                            }
                        }
                    }
                    if (hoverPosition == RecyclerView.NO_POSITION || oldHoverPosition != hoverPosition && maxIntersectedArea < minIntersectedArea) {
                        hoverPosition = RecyclerView.NO_POSITION
                    }
                    // Uses the template check, which casts host to TemplatesFragment.
                    if (viewHolder.adapterPosition.isTemplateGroupDropTarget()) {
                        viewHolder.itemView.scaleX = 0.75F
                        viewHolder.itemView.scaleY = 0.75F
                    } else {
                        viewHolder.itemView.scaleX = 1F
                        viewHolder.itemView.scaleY = 1F
                    }
                }
                super.onChildDraw(c, recyclerView, viewHolder, newDX, newDY, actionState, isCurrentlyActive)
            }
        }
    }

    /**
     * Fraction of the dragged row's scaled area that a newly hovered row must overlap to become
     * the hover target.
     */
    private val MIN_INTERSECTED_AREA_PERCENT = 0.2f

    // True when a normal item at this position hovers over a group it does not belong to yet
    fun Int.isItemGroupDropTarget(): Boolean {
        // The receiver is an adapter position. Returns false when the adapter is null, the list is
        // empty, or either the receiver or hoverPosition lies outside the list, so a hoverPosition
        // of -1 never matches.
        val fragment = host as ItemListFragment
            val itemAdapter = fragment.adapter
            val list = itemAdapter?.items
            if (list?.isNotEmpty() == true && this in list.indices.asIterable() && list.size > this && hoverPosition in list.indices.asIterable() && list.size > hoverPosition) {
                // Also rejects a hovered header that is already the entry's own group, so hovering
                // over it neither shrinks the row nor changes the entry.
                if ((((list[this] as ItemEntity).type == 0 && (list[this] as ItemEntity).groupId != (list[hoverPosition] as ItemEntity).id) && ((list[hoverPosition] as ItemEntity).type == 1)))
                    return true
            }
        return false
    }

    /**
     * Template counterpart of the item check, with the same range checks. It casts host to
     * TemplatesFragment, so it belongs only to the non-zero mode.
     */
    fun Int.isTemplateGroupDropTarget(): Boolean {
        val fragment = host as TemplatesFragment
            val adapter = fragment.adapter
            val list = adapter?.items
            if (list?.isNotEmpty() == true && this in list.indices.asIterable() && list.size > this && hoverPosition in list.indices.asIterable() && list.size > hoverPosition) {
                if ((((list[this] as TemplateEntity).type == 0 && (list[this] as TemplateEntity).groupId != (list[hoverPosition] as TemplateEntity).id) && ((list[hoverPosition] as TemplateEntity).type == 1)))
                    return true
            }
        return false
    }

}

/*
 * Swipe handling for a RecyclerView whose holders are NotificationListAdapter.ViewHolder.
 * ItemTouchHelper calls these overrides while an item is selected, moved or swiped, and each one
 * applies the default movement only to the holder's cardVwFavourites card rather than the whole
 * row. When a swipe completes, onSwiped forwards the holder, direction and adapter position to the
 * listener given in the constructor. Every draw and clear override casts the holder, so only that
 * adapter's holders work here.
 */
package com.privetor.Interface;

import android.graphics.Canvas;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.privetor.Adapter.NotificationListAdapter;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    private RecyclerItemTouchHelperListener listener;

    /**
     * dragDirs and swipeDirs are ItemTouchHelper direction flags passed straight to
     * SimpleCallback; for example 0 and ItemTouchHelper.LEFT allow left swipes with no dragging.
     */
    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reports every move as accepted; no adapter data is changed here.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null holder when a selection ends, so the card is only touched
        // when a holder is present.
        if (viewHolder != null) {
            final CardView foregroundView = ((NotificationListAdapter.ViewHolder) viewHolder).cardVwFavourites;
            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Translating just the card by dX, not itemView, keeps the rest of the row in place while
        // the card slides.
        final CardView foregroundView = ((NotificationListAdapter.ViewHolder) viewHolder).cardVwFavourites;
        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final CardView foregroundView = ((NotificationListAdapter.ViewHolder) viewHolder).cardVwFavourites;
        getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final CardView foregroundView = ((NotificationListAdapter.ViewHolder) viewHolder).cardVwFavourites;
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        // getAdapterPosition can be NO_POSITION (-1) if the item left the adapter before layout;
        // the listener receives it unchanged.
        listener.onSwiped(holder, direction, holder.getAdapterPosition());
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);

    }

    /**
     * Receives each completed swipe with the holder's adapter position at the moment of the swipe.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}

/*
 * Tells RecyclerView's DiffUtil how an old list of accepted entities maps onto a new one. Rows
 * match on equal getResId values, and every matched row is reported as changed.
 */
package garmebex.food.partners.diffutils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import garmebex.food.partners.retrofitentities.AcceptedEntity;

public class AcceptedDiffCallback extends DiffUtil.Callback {

    private final List<AcceptedEntity> acceptedEntityList;
    private final List<AcceptedEntity> newAcceptedEntityList;

    public AcceptedDiffCallback(List<AcceptedEntity> acceptedEntityList, List<AcceptedEntity> newAcceptedEntityList) {
        this.acceptedEntityList = acceptedEntityList;
        this.newAcceptedEntityList = newAcceptedEntityList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so with a null list DiffUtil never asks about positions in
        // it.
        return acceptedEntityList != null ? acceptedEntityList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newAcceptedEntityList != null ? newAcceptedEntityList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return acceptedEntityList.get(oldItemPosition).getResId() == newAcceptedEntityList.get(newItemPosition).getResId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Because this is always false, DiffUtil reports each matched item as changed and its row
        // is rebound on every update.
        return false;
    }
}

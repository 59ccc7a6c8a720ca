/*
 * Item contract that adds a getter for an associated header of type T.
 */
package eu.davidea.flexibleadapter.items;

import androidx.recyclerview.widget.RecyclerView;

public interface SectionItem<VH extends RecyclerView.ViewHolder, T extends IHeader>
        extends FlexibleItem<VH> {

    T getHeader();
}

/*
 * Item contract for a row that stores an expanded flag and exposes its sub-items of type S.
 */
package eu.davidea.flexibleadapter.items;

import java.util.List;

import eu.davidea.viewholders.ExpandableViewHolder;

public interface ExpandableItem<VH extends ExpandableViewHolder, S extends FlexibleItem>
        extends FlexibleItem<VH> {

    void setExpanded(boolean expanded);

    boolean isExpanded();

    List<S> getSubItems();

}

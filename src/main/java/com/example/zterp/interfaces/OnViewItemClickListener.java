package com.example.zterp.interfaces;

/**
 * Single callback reporting an item's String id and its position.
 */
public interface OnViewItemClickListener {
    void itemClickListener(String id, int position);
}

package com.example.zterp.interfaces;

/**
 * Single callback carrying two integer counts to the implementer.
 */
public interface OnTwoLayerClickListener {
    void sendClick(int findPeopleCount, int findPeopleCount1);
}

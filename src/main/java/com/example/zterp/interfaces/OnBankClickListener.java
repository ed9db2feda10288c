/*
 * Single callback reporting a String value, its position and an integer code.
 */
package com.example.zterp.interfaces;

public interface OnBankClickListener {
    void itemClickListener(String value, int position, int code);
}

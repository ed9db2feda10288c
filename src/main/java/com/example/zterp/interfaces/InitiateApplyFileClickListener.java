/*
 * Callback contract with three actions: add, preview and close. Each hands the implementer the
 * InitiateApplyFileItemAdapter it concerns, so the implementer can act on that adapter.
 */
package com.example.zterp.interfaces;

import com.example.zterp.adapter.InitiateApplyFileItemAdapter;

public interface InitiateApplyFileClickListener {
    void addClickListener(int addCount, InitiateApplyFileItemAdapter adapter);

    void previewClickListener(int position, InitiateApplyFileItemAdapter adapter);

    void closeClickListener(int position, int type, InitiateApplyFileItemAdapter adapter);
}

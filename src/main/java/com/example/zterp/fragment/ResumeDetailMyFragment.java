package com.example.zterp.fragment;

import com.example.zterp.activity.ResumeDetailMyActivity;

/**
 * 我的人员详情 人员详情: the person of ResumeDetailMyActivity, shown as RepetitionDetailFragment
 * shows one.
 */
public class ResumeDetailMyFragment extends RepetitionDetailFragment {

    @Override
    protected String getRegisterId() {
        return ((ResumeDetailMyActivity) getActivity()).getResumeId();
    }
}

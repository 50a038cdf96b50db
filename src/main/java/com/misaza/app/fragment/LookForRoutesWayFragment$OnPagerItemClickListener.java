package com.misaza.app.fragment;

public interface LookForRoutesWayFragment$OnPagerItemClickListener {
    /**
     * Receives the clicked fragment's zero-based position, as passed to newInstance.
     */
    public abstract void onPagerItemClick(int i);
}

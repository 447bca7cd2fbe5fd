// Stand-in for MaterialRefreshLayout (com.cjj, not served by any registry): only the members this app calls.
package com.cjj;

/** Callbacks of a MaterialRefreshLayout: pull-down refresh, and pull-up load-more when enabled. */
public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}

// Stand-in for RecyclerRefreshLayout's IRefreshStatus (com.dinuscxj.refresh): what a refresh view is told as the user pulls and the refresh runs.
package com.dinuscxj.refresh;

public interface IRefreshStatus {

    /** Back to rest: the refresh ended or the pull was let go too early. */
    void reset();

    void refreshing();

    /** Pulled, but not yet far enough to refresh when let go. */
    void pullToRefresh();

    /** Pulled far enough: letting go refreshes. */
    void releaseToRefresh();

    /** @param pullProgress pullDistance over the distance that triggers a refresh */
    void pullProgress(float pullDistance, float pullProgress);
}

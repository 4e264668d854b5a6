package tw.norbelix.ticket.feature.news;

import reactive.Source;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.Extensions;

import runtime.Checks;

import operators.ChainSource;

import base.BaseSingleFragmentActivity;

import newsdata.NewsLoadCallback;
import newsdata.NewsListObserver;
import newsdata.NewsViewModel;

/**
 * Loads the next 50-item page when scrolling stops at the last item.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final NewsListCustomerActivity activity;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Checks.checkParameter("recyclerView", recyclerView);
        // State 0 is idle, so the check runs once per fling, not on every scroll frame.
        if (newState == 0) {
            int lastVisible = this.layoutManager.G0();
            int itemCount = this.activity.adapter.getItemCount();
            // Also true for an empty list, where itemCount - 1 is -1.
            if (lastVisible >= itemCount - 1) {
                NewsViewModel $this$bind$iv = this.activity.getViewModel();
                // load more only while earlier pages have not covered the total yet
                if (($this$bind$iv.page - 1) * 50 < $this$bind$iv.total && !this.activity.getViewModel().loading) {
                    NewsListCustomerActivity $this$with = this.activity;
                    BaseSingleFragmentActivity.showLoading($this$with);
                    ChainSource source = $this$with.getViewModel().loadNews();

                    NewsLoadCallback completeAction = new NewsLoadCallback($this$with);

                    Source loadMoreNews = new operators.DoOnSource<>(source, completeAction);

                    actions.IndexedAction responseMapper = new actions.IndexedAction(13);
                    NewsListObserver errorAction = new NewsListObserver($this$with);

                    observers.CallbackObserver observer = new observers.CallbackObserver<>(responseMapper, errorAction);

                    loadMoreNews.subscribe(observer);
                    // Tied to the activity bag so the request ends with the activity.
                    Extensions.addTo(observer, $this$with.disposable);
                }
            }
        }

    }

    public LoadMoreScrollListener(LinearLayoutManager layoutManager, NewsListCustomerActivity activity) {
        super();
        this.layoutManager = layoutManager;
        this.activity = activity;
    }
}

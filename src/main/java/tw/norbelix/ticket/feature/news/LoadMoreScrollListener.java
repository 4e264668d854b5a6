/*
 * Loads the next news page when the list comes to rest at its last item. If the view model reports
 * items beyond the pages already fetched and no load is running, it shows the activity's loading
 * state, fetches through the view model, dismisses loading when the fetch ends, and shows any
 * error message.
 */
package tw.norbelix.ticket.feature.news;

import io.reactivex.Observable;
import io.reactivex.Single;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.news.NewsListViewModel;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final NewsListCustomerActivity activity;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the check runs once each time scrolling stops.
        if (newState == 0) {
            int lastVisible = this.layoutManager.findLastVisibleItemPosition();
            int itemCount = this.activity.adapter.getItemCount();
            // With 0 items, itemCount - 1 is -1, so even -1 (nothing visible) passes.
            if (lastVisible >= itemCount - 1) {
                NewsListViewModel viewModel = this.activity.getViewModel();
                // load more only while earlier pages have not covered the total yet
                if ((viewModel.page - 1) * 50 < viewModel.getTotalItemCount() && !this.activity.getViewModel().getLoading()) {
                    // For example, page 3 with a total of 120 gives (3 - 1) * 50 = 100 < 120, so a
                    // load starts; a total of 100 does not start one.
                    NewsListCustomerActivity $this$with = this.activity;
                    $this$with.showLoading();
                    Observable source = $this$with.getViewModel().fetchNewsList();

                    // singleOrError fails when the source ends empty or emits more than once, and
                    // that failure reaches the error consumer.
                    Single loadMoreNews = source.doFinally($this$with::dismissLoading).singleOrError();

                    io.reactivex.functions.Consumer onSuccess = Functions.emptyConsumer();
                    io.reactivex.functions.Consumer<Throwable> onError = error -> $this$with.showErrorMessage(error.getMessage());

                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);

                    loadMoreNews.subscribe(observer);
                    $this$with.disposables.add(observer);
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

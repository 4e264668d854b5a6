/*
 * Shows the news list, tracks which items have been read, and opens an item's content or link.
 * onCreate sets the title and back button, loads the read-id set from preferences, gives it to the
 * adapter, and sets up the list with a vertical layout, dividers, LoadMoreScrollListener and the
 * view model's news LiveData. onStart restarts paging at page 1 and fetches; onStop saves the read
 * ids and clears the news badge. selectedIds is the one read-state set that onCreate, the click
 * listener and onStop all share.
 */
package tw.norbelix.ticket.feature.news;

import io.reactivex.Observable;
import io.reactivex.Single;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.repo.remote.model.NewsRecord;

import app.news.NewsListViewModel;
import newsdata.NewsAdapter;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public class NewsListCustomerActivity extends BaseActivity {
    public LinkedHashMap _$_findViewCache;
    /**
     * Koin's viewModel resolves NewsListViewModel lazily on first getValue, with synchronized
     * initialization.
     */
    public final Lazy viewModel$delegate;
    public NewsAdapter adapter;
    /**
     * Ids of read items; the adapter receives this same set as readIds, and onStop writes it to
     * preferences.
     */
    public LinkedHashSet selectedIds;

    public static final int DEFAULT_CODE = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_news_list_customer;
    }

    public NewsListCustomerActivity() {
        super();
        this._$_findViewCache = new LinkedHashMap<>();
        this.viewModel$delegate = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(NewsListViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);
        this.adapter = new NewsAdapter();
        this.selectedIds = new LinkedHashSet<>();
    }

    public final NewsListViewModel getViewModel() {
        return (NewsListViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = (TextView)this.findCachedView(R.id.txt_customer_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "txt_customer_title");
        titleView.setVisibility(View.VISIBLE);
        ((TextView)this.findCachedView(R.id.txt_customer_title)).setText(this.getString(R.string.news_title));
        ((ImageView)this.findCachedView(R.id.btn_customer_back)).setOnClickListener(view -> this.onBackPressed());
        // The set is filled before it is given to the adapter, so items already read show as read
        // when the list is first bound.
        this.selectedIds.addAll(this.getViewModel().preferences.getReadNewsIds());
        // firstOpen is true only when the stored open count is 0.
        this.adapter.firstOpen = this.getViewModel().preferences.getOpenCount() == 0;
        NewsAdapter currentAdapter = this.adapter;
        LinkedHashSet ids = this.selectedIds;
        currentAdapter.getClass();
        Intrinsics.checkNotNullParameter(ids, "value");
        currentAdapter.readIds = ids;
        currentAdapter.notifyDataSetChanged();
        this.adapter.onItemClickListener = new NewsAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(NewsRecord item) {
                // The id is added before the type switch, so types that open nothing are still
                // marked read; notifyDataSetChanged redraws every row.
                NewsListCustomerActivity.this.selectedIds.add(item.getId());
                NewsAdapter clickedAdapter = NewsListCustomerActivity.this.adapter;
                LinkedHashSet readIds = NewsListCustomerActivity.this.selectedIds;
                clickedAdapter.getClass();
                Intrinsics.checkNotNullParameter(readIds, "value");
                clickedAdapter.readIds = readIds;
                clickedAdapter.notifyDataSetChanged();
                // Ordinal 2 (PAGE_EDITOR) opens content text and ordinal 1 (WEBSITE_LINK) a link; ordinal 0 and any other
                // only mark the item read.
                switch(item.getType().ordinal()) {
                    case 2:
                        Intent contentIntent = new Intent(NewsListCustomerActivity.this, NewsContentActivity.class);
                        // Both cases send the type under "bundle_serializable" and a string under
                        // "bundle_string": the content for ordinal 2, the link for ordinal 1.
                        contentIntent.putExtra("bundle_serializable", item.getType());
                        contentIntent.putExtra("bundle_string", item.getContent());
                        NewsListCustomerActivity.this.startActivity(contentIntent);
                        return;
                    case 0:
                    default:
                        return;
                    case 1:
                        Intent linkIntent = new Intent(NewsListCustomerActivity.this, NewsContentActivity.class);
                        linkIntent.putExtra("bundle_serializable", item.getType());
                        linkIntent.putExtra("bundle_string", item.getLink());
                        NewsListCustomerActivity.this.startActivity(linkIntent);
                }
            }
        };
        ((RecyclerView)this.findCachedView(R.id.rvData)).setAdapter(this.adapter);
        // This one layout manager also supplies the divider orientation and the scroll listener's
        // last-visible position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ((RecyclerView)this.findCachedView(R.id.rvData)).setLayoutManager(layoutManager);
        ((RecyclerView)this.findCachedView(R.id.rvData)).addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        ((RecyclerView)this.findCachedView(R.id.rvData)).addOnScrollListener(new LoadMoreScrollListener(layoutManager, this));
        // Observes with this activity as the lifecycle owner; each emitted list replaces the
        // adapter's news.
        this.getViewModel().getNewsLiveData().observe(this, news -> this.adapter.setNews(news));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so the list reloads from page 1. Page 1 with a total of 50 makes
        // the scroll check (1 - 1) * 50 = 0 < 50 true.
        this.showLoading();
        NewsListViewModel viewModel = this.getViewModel();
        viewModel.page = 1;
        viewModel.setTotalItemCount(50);

        Observable source = viewModel.fetchNewsList();
        Single chained = source.doFinally(this::dismissLoading).singleOrError();

        io.reactivex.functions.Consumer onSuccess = Functions.emptyConsumer();
        io.reactivex.functions.Consumer<Throwable> onError = error -> this.showErrorMessage(error.getMessage());
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                onSuccess,
                onError
        );

        chained.subscribe(observer);
        this.disposables.add(observer);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Read ids are saved on each stop, including a stop caused by opening NewsContentActivity.
        this.getViewModel().preferences.setReadNewsIds(this.selectedIds);
        this.getViewModel().preferences.setNewsBadge(false);
    }

    /**
     * Caches only views that are found; a missing id returns null and is searched again on the
     * next call.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = this._$_findViewCache;
        View view = (View)cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}

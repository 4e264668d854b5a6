package tw.norbelix.ticket.feature.news;

import reactive.Source;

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

import clicks.OnClickDispatcher;

import base.BaseSingleFragmentActivity;

import runtime.Checks;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.repo.remote.model.NewsRecord;

import newsdata.IndexedNewsCallback;
import newsdata.NewsAdapter;
import newsdata.NewsLoadCallback;
import newsdata.NewsListObserver;
import newsdata.NewsViewModel;

import core.LazyValue;

/**
 * News list with read marks kept in preferences; paging restarts from page 1 on each start.
 */
public final class NewsListCustomerActivity extends BaseSingleFragmentActivity {
    public LinkedHashMap _$_findViewCache;
    public final LazyValue viewModel$delegate;
    public NewsAdapter adapter;
    public LinkedHashSet selectedIds;

    public static final int DEFAULT_CODE = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_news_list_customer;
    }

    public NewsListCustomerActivity() {
        super();
        this._$_findViewCache = new LinkedHashMap<>();
        NewsViewModelInitializer initializer = new NewsViewModelInitializer(this);
        this.viewModel$delegate = new LazyValue<>(initializer);
        this.adapter = new NewsAdapter();
        this.selectedIds = new LinkedHashSet<>();
    }

    public final NewsViewModel getViewModel() {
        return (NewsViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = (TextView)this.findCachedView(R.id.txt_customer_title);
        Checks.checkExpression("txt_customer_title", titleView);
        titleView.setVisibility(View.VISIBLE);
        ((TextView)this.findCachedView(R.id.txt_customer_title)).setText(this.getString(R.string.news_title));
        ((ImageView)this.findCachedView(R.id.btn_customer_back)).setOnClickListener(new OnClickDispatcher(16, this));
        // Ids stored as read are loaded first so the adapter marks them right from the first bind.
        this.selectedIds.addAll(this.getViewModel().preferences.getReadNewsIds());
        // firstOpen is true only when the stored open count is zero.
        this.adapter.firstOpen = this.getViewModel().preferences.getOpenCount() == 0;
        NewsAdapter currentAdapter = this.adapter;
        LinkedHashSet ids = this.selectedIds;
        currentAdapter.getClass();
        Checks.checkParameter("value", ids);
        // The adapter gets the same set instance, so later adds are seen after
        // notifyDataSetChanged.
        currentAdapter.readIds = ids;
        currentAdapter.notifyDataSetChanged();
        this.adapter.onItemClickListener = new NewsAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(NewsRecord item) {
                // A click marks the item read even when its type opens nothing.
                NewsListCustomerActivity.this.selectedIds.add(item.getId());
                NewsAdapter clickedAdapter = NewsListCustomerActivity.this.adapter;
                LinkedHashSet readIds = NewsListCustomerActivity.this.selectedIds;
                clickedAdapter.getClass();
                Checks.checkParameter("value", readIds);
                clickedAdapter.readIds = readIds;
                clickedAdapter.notifyDataSetChanged();
                // Ordinal 0 opens content text and ordinal 2 opens a link; ordinal 1 and any other
                // only mark the item read.
                switch(item.getType().ordinal()) {
                    case 0:
                        Intent contentIntent = new Intent(NewsListCustomerActivity.this, NewsContentActivity.class);
                        contentIntent.putExtra("bundle_serializable", item.getType());
                        contentIntent.putExtra("bundle_string", item.getContent());
                        NewsListCustomerActivity.this.startActivity(contentIntent);
                        return;
                    case 1:
                    default:
                        return;
                    case 2:
                        Intent linkIntent = new Intent(NewsListCustomerActivity.this, NewsContentActivity.class);
                        linkIntent.putExtra("bundle_serializable", item.getType());
                        linkIntent.putExtra("bundle_string", item.getLink());
                        NewsListCustomerActivity.this.startActivity(linkIntent);
                }
            }
        };
        ((RecyclerView)this.findCachedView(R.id.rvData)).setAdapter(this.adapter);
        // An orientation of 1 is vertical, matching the divider taken from the layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        ((RecyclerView)this.findCachedView(R.id.rvData)).setLayoutManager(layoutManager);
        ((RecyclerView)this.findCachedView(R.id.rvData)).addItemDecoration(new DividerItemDecoration(this, layoutManager.p));
        ((RecyclerView)this.findCachedView(R.id.rvData)).addOnScrollListener(new LoadMoreScrollListener(layoutManager, this));
        this.getViewModel().newsList.observe(this, new NewsListObserver(this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Page and total are reset on every start, so returning to the screen reloads from the
        // first page. A total of 50 allows one page before the real total is known.
        BaseSingleFragmentActivity.showLoading(this);
        NewsViewModel $this$bind$iv = this.getViewModel();
        $this$bind$iv.page = 1;
        $this$bind$iv.total = 50;

        operators.ChainSource source = $this$bind$iv.loadNews();
        IndexedNewsCallback fetchPageAction = new IndexedNewsCallback(1, this);
        Source chained = new operators.DoOnSource<>(source, fetchPageAction);

        tasks.IndexedTask onSuccess = new tasks.IndexedTask(12);
        NewsLoadCallback onComplete = new NewsLoadCallback(this);
        observers.CallbackObserver observer = new observers.CallbackObserver<>(
                onSuccess,
                onComplete
        );

        chained.subscribe(observer);
        utils.Extensions.addTo(observer, this.disposable);
    }

    @Override
    public final void onStop() {
        // Read ids are saved and the badge cleared on every stop, not only when leaving the
        // screen.
        super.onStop();
        this.getViewModel().preferences.setReadNewsIds(this.selectedIds);
        this.getViewModel().preferences.setNewsBadge(false);
    }

    /**
     * Caches views found in the activity; misses stay uncached and return null.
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

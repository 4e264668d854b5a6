/*
 * Keeps its own copy of the news records and binds each to a row. A row shows the title, the
 * publish time formatted by Extensions, and an unread dot that is hidden only when the record's id
 * is in readIds. Each bind sets a click handler that checks onItemClickListener at tap time, so a
 * listener assigned after binding still gets taps.
 */
package newsdata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.util.ext.Extensions;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.repo.remote.model.NewsRecord;

/**
 * The news list's rows: title and publish date, with an unread mark on items whose id is not in
 * readIds. A tapped row goes to onItemClickListener.
 */
public final class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {
    public interface OnItemClickListener {
        void onItemClick(NewsRecord item);
    }

    public List<NewsRecord> news = new ArrayList<>();
    /**
     * Read only during binding: ids added later show as read only after the rows are bound again.
     */
    public Set<Integer> readIds = new LinkedHashSet<>();
    public boolean firstOpen;
    public OnItemClickListener onItemClickListener;

    public final void setNews(List<NewsRecord> news) {
        // Copies the given list, so later changes to the caller's list stay out of the adapter
        // until setNews runs again.
        this.news = new ArrayList<>(news);
        notifyDataSetChanged();
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new NewsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        NewsRecord item = news.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txt_news_title)).setText(item.pushTitle);
        ((TextView) holder.itemView.findViewById(R.id.txt_news_date)).setText(Extensions.formatDate(item.publishTimeUtc, null, null, 3));
        // Membership uses the boxed id, so this works with readIds as a Set of Integer.
        holder.itemView.findViewById(R.id.view_news_unread).setVisibility(readIds.contains(item.id) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    public static final class NewsHolder extends RecyclerView.ViewHolder {
        public NewsHolder(View itemView) {
            super(itemView);
        }
    }
}

package tw.norbelix.ticket.feature.news;

/**
 * The store's news list, which the home screen's news button opens: the news screen of
 * NewsListCustomerActivity.
 */
public final class NewsListActivity extends NewsListCustomerActivity {
}

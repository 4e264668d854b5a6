/*
 * Pages news records from NewsApi into one growing list that observers read through newsLiveData.
 * Each fetchNewsList call asks for the current page, 50 records at a time, using the stored
 * openId. When a response arrives, the shared state is updated: the list is reset on page 1, the
 * page number advances, the total count is stored and the sorted records are appended.
 */
package app.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import network.api.NewsApi
import rx.mapper.ResponseMapper
import storage.prefs.PreferenceStore
import tw.norbelix.ticket.repo.remote.model.NewsRecord
import tw.norbelix.ticket.repo.remote.request.NewsListReq
import tw.norbelix.ticket.repo.remote.response.NewsListResponse
import tw.norbelix.ticket.util.applySchedulers

class NewsListViewModel(val newsApi: NewsApi,
                        val prefs: PreferenceStore) : ViewModel() {

  /** The store's prefs, under the name the news screen reads them by. */
  @JvmField
  val preferences: PreferenceStore = prefs

  var newsLiveData: MutableLiveData<List<NewsRecord>> = MutableLiveData()
  var newsList: MutableList<NewsRecord> = mutableListOf()
  @JvmField
  var page = 1
  var loading = false
  var totalItemCount = 0

  fun fetchNewsList(): Observable<NewsListResponse> {
    val request = NewsListReq(page, prefs.openId, 50, 0)
    loading = true
    return RxJavaPlugins.onAssembly(this.newsApi.getNews(request).applySchedulers().toObservable()
        .map(ResponseMapper.get()))
        .doOnNext {
          // Page 1 starts the list over, so a refresh replaces the records instead of adding to
          // them. page is still 1 at this check, and the increment below turns it into 2.
          if (page == 1) {
            newsList.clear()
          }
          page++
          totalItemCount = it.pageInfo?.totalItemCount ?: 0
          // Only the new batch is sorted, so each page keeps its own order and is added after the
          // earlier pages.
          newsList.addAll(it.list.sorted())
          newsLiveData.value = newsList
          loading = false
        }
  }
}

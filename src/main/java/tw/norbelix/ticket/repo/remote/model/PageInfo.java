/*
 * Paging metadata from a paged response: the current page index and page size, item and page
 * totals, the first, last, previous and next flags, and the start and end item indexes. Values are
 * stored as sent, and nothing here checks that they agree with each other, for example that
 * isLastPage matches hasNextPage. equals, hashCode and toString cover all ten fields in the same
 * order.
 */
package tw.norbelix.ticket.repo.remote.model;

import com.squareup.moshi.Json;

public final class PageInfo {
    @Json(name = "currentPageIndex")
    public int currentPageIndex;
    @Json(name = "pageSize")
    public int pageSize;
    @Json(name = "totalItemCount")
    public int totalItemCount;
    @Json(name = "totalPageCount")
    public int totalPageCount;
    @Json(name = "hasPreviousPage")
    public boolean hasPreviousPage;
    @Json(name = "hasNextPage")
    public boolean hasNextPage;
    @Json(name = "isFirstPage")
    public boolean isFirstPage;
    @Json(name = "isLastPage")
    public boolean isLastPage;
    @Json(name = "startItemIndex")
    public int startItemIndex;
    @Json(name = "endItemIndex")
    public int endItemIndex;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PageInfo) {
                PageInfo o2 = (PageInfo) other;
                // All fields are primitives, so every field is compared with == and no null
                // handling is needed.
                if (this.currentPageIndex == o2.currentPageIndex && this.pageSize == o2.pageSize
                        && this.totalItemCount == o2.totalItemCount
                        && this.totalPageCount == o2.totalPageCount
                        && this.hasPreviousPage == o2.hasPreviousPage
                        && this.hasNextPage == o2.hasNextPage && this.isFirstPage == o2.isFirstPage
                        && this.isLastPage == o2.isLastPage && this.startItemIndex == o2.startItemIndex
                        && this.endItemIndex == o2.endItemIndex) {
                    return true;
                }
            }

            // Any object that is not a PageInfo, including null, is unequal.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The four ints are folded first, each step multiplying by 31 before the next is added;
        // currentPageIndex 1 and pageSize 20 give 1 * 31 + 20 = 51 before the totals are added.
        int result = (((this.currentPageIndex * 31 + this.pageSize) * 31 + this.totalItemCount) * 31 + this.totalPageCount) * 31;
        // Each flag adds 1 when true and 0 when false before the next multiply.
        result = (result + (this.hasPreviousPage ? 1 : 0)) * 31;
        result = (result + (this.hasNextPage ? 1 : 0)) * 31;
        result = (result + (this.isFirstPage ? 1 : 0)) * 31;
        // The item indexes come last, and endItemIndex is added with no further multiply; int
        // overflow wraps.
        return ((result + (this.isLastPage ? 1 : 0)) * 31 + this.startItemIndex) * 31 + this.endItemIndex;
    }

    @Override
    public String toString() {
        // Lists all ten fields in declaration order, so two instances that print the same hold
        // equal values.
        return "PageInfo(currentPageIndex=" + this.currentPageIndex + ", pageSize=" + this.pageSize + ", totalItemCount=" + this.totalItemCount + ", totalPageCount=" + this.totalPageCount + ", hasPreviousPage=" + this.hasPreviousPage + ", hasNextPage=" + this.hasNextPage + ", isFirstPage=" + this.isFirstPage + ", isLastPage=" + this.isLastPage + ", startItemIndex=" + this.startItemIndex + ", endItemIndex=" + this.endItemIndex + ")";
    }
}

/*
 * Builds each tab's fragment afresh in getItem and resolves its title from the string resource at
 * the same index of titles. The tab count comes from the titles array, so a new tab needs both a
 * title entry and a matching case in getItem.
 */
package app.store.writeoff;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import tw.norbelix.ticket.R;

/**
 * 分頁轉接器，依序為「帳戶資料」、「票券紀錄」、「核銷紀錄」三個分頁。
 */
public final class RecordPagerAdapter extends FragmentStatePagerAdapter {

  public final Context context;
  public final Integer[] titles;

  public RecordPagerAdapter(Context context, FragmentManager fragmentManager) {
    // With this behavior only the fragment on the visible page is moved to the resumed state; the
    // others stop at started.
    super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.context = context;
    titles = new Integer[]{R.string.account_data, R.string.ticket_record_title,
        R.string.write_off_record};
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return new AccountDataFragment();
      case 1:
        return new TicketRecordFragment();
      case 2:
        return new WriteOffFragment();
      default:
        // Any position other than 0, 1 or 2 throws here.
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public int getCount() {
    return titles.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return context.getString(titles[position]);
  }
}

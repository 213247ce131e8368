/*
 * Pager adapter that keeps tab fragments and their titles in two parallel lists, so index i in
 * each describes the same page; the pager reads count, fragment and title by position.
 */
package app.ui.home.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.home.presentation.CommunityTabListener;

import java.util.ArrayList;
import java.util.List;

public class HomeTabsAdapter
    extends FragmentStatePagerAdapter {

  public final List<CommunityTabListener> fragments;
  public final List<String> titles;

  public HomeTabsAdapter(FragmentManager fm) {
    super(fm);
    this.fragments = new ArrayList<>();
    this.titles = new ArrayList<>();
  }

  public void addFragment(CommunityTabListener fragment, String name) {
    // A duplicate fragment is skipped together with its name, which keeps both lists the same
    // length; adding the same fragment again under a new title keeps the first title.
    if (!this.fragments.contains(fragment)) {
      this.fragments.add(fragment);
      this.titles.add(name);
    }
  }

  @Override
  public int getCount() {
    return this.fragments.size();
  }

  @Override
  public Fragment getItem(int pos) {
    // A negative position, or an adapter with no tabs yet, yields null instead of a fragment.
    if (pos < 0 || fragments.size() == 0) return null;

    // The cast requires every added CommunityTabListener to be a Fragment subclass.
    return (Fragment) this.fragments.get(pos);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return this.titles.get(position);
  }

}

/*
 * Pager adapter that serves pages and titles from items. items holds ModelFrag entries when type
 * is 0 and TabItem entries otherwise.
 */
package app.ui.listeners;

import app.tabs.TabItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixronor.mkvvideoplayer.models.ModelFrag;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
   /**
    * items is not set in the constructor, so it must be assigned before the pager asks for a
    * count; otherwise getCount throws NullPointerException.
    */
   public ArrayList items;
   public final int type;

   public TabPagerAdapter(FragmentManager manager, int type) {
      super(manager);
      this.type = type;
   }

   @Override
   public final int getCount() {
      // Both branches return the same size, so type matters only for the casts below.
      switch (type) {
      case 0:
         return items.size();
      default:
         return items.size();
      }
   }

   @Override
   public final CharSequence getPageTitle(int position) {
      switch (type) {
      case 0:
         return ((ModelFrag) items.get(position)).getTitle();
      default:
         return ((TabItem) items.get(position)).title;
      }
   }

   @Override
   public final Fragment getItem(int position) {
      // The fragment instance stored in the entry is returned, not a newly made one.
      switch (type) {
      case 0:
         return ((ModelFrag) items.get(position)).getFragment();
      default:
         return ((TabItem) items.get(position)).fragment;
      }
   }
}

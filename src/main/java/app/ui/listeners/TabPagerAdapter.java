package app.ui.listeners;

import app.tabs.TabItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.K_2;

import com.ixronor.mkvvideoplayer.models.ModelFrag;

import java.util.ArrayList;

/**
 * Type 0 expects items to hold ModelFrag, and any other type expects TabItem. A mismatch throws
 * ClassCastException.
 */
public final class TabPagerAdapter extends K_2 {
   /**
    * This starts null, so the owner must assign it before the pager asks for a count, title or
    * fragment.
    */
   public ArrayList items;
   public final int type;

   public TabPagerAdapter(FragmentManager manager, int type) {
      super(manager);
      this.type = type;
   }

   @Override
   public final int c() {
      switch (type) {
      case 0:
         return items.size();
      default:
         return items.size();
      }
   }

   @Override
   public final CharSequence e(int position) {
      switch (type) {
      case 0:
         return ((ModelFrag) items.get(position)).getTitle();
      default:
         return ((TabItem) items.get(position)).title;
      }
   }

   @Override
   public final Fragment m(int position) {
      switch (type) {
      case 0:
         return ((ModelFrag) items.get(position)).getFragment();
      default:
         return ((TabItem) items.get(position)).fragment;
      }
   }
}

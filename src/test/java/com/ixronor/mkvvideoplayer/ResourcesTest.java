/*
 * Checks under Robolectric that fixed numeric resource ids still resolve to what the code expects:
 * the app name string, a layout entry name, and the ids of the first two items of a popup menu.
 */
package com.ixronor.mkvvideoplayer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resources as aapt linked them, read under Robolectric through the raw numbers the code uses. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void rawNumbersNameThePinnedResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("MKV Video Player", app.getString(2131886182));
        assertEquals("activity_video_intent", app.getResources().getResourceEntryName(2131558451));
        // PopupMenu needs an anchor view, and a bare FrameLayout is enough because the menu is
        // only inflated and read, never shown.
        PopupMenu popup = new PopupMenu(app, new FrameLayout(app));
        popup.inflate(2131623944);
        Menu menu = popup.getMenu();
        // Items are read in the order the menu resource declares them, so reordering that menu
        // breaks these two checks.
        assertEquals(2131362382, menu.getItem(0).getItemId());
        assertEquals(2131362383, menu.getItem(1).getItemId());
    }
}

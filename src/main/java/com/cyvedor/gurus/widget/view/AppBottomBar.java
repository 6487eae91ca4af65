/*
 * Builds a bottom navigation bar from the app's bottom-bar configuration rather than from a menu
 * resource. The constructor sets selected and unselected label colours and adds one menu item for
 * each enabled tab whose page URL maps to a known destination. It then walks the same tabs again
 * to size and tint the item views it created. getItemId() resolves a page URL to a destination id
 * and returns -1 when none exists, which is how both loops skip unmapped tabs. A configured
 * selected tab other than 0 is applied after construction through post().
 */
package com.cyvedor.gurus.widget.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.entity.BottomBar;
import com.cyvedor.gurus.mvp.model.entity.Destination;
import com.cyvedor.gurus.utils.AppConfig;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

public class AppBottomBar extends BottomNavigationView {
    /**
     * Field initialisers run after super() returns, so config is already set when the constructor
     * body reads it.
     */
    private BottomBar config = AppConfig.getBottomBarConfig();

    /**
     * The array is indexed by tab.index, so only index values 0 to 2 have an icon.
     */
    private static int[] sIcons = {R.drawable.selector_tab_home, R.drawable.selector_tab_study, R.drawable.selector_tab_mine};

    public AppBottomBar(Context context) {
        this(context, null);
    }

    public AppBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{-android.R.attr.state_selected};
        // The first state matches selected items and the second matches unselected ones;
        // Color.parseColor throws IllegalArgumentException on a malformed colour string.
        int[] colors = new int[]{Color.parseColor(config.activeColor), Color.parseColor(config.inActiveColor)};
        ColorStateList stateList = new ColorStateList(states, colors);

        setItemTextColor(stateList);
        // A null tint list keeps the selector drawables' own colours instead of tinting icons with
        // the label colours.
        setItemIconTintList(null);

        setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

        for (BottomBar.Tab tab : config.tabs) {
            if (!tab.enable) continue;
            int itemId = getItemId(tab.pageUrl);
            if (itemId < 0) continue;
            // tab.index becomes the menu order and the destination id becomes the item id, which
            // is what setSelectedItemId later receives.
            MenuItem menuItem = getMenu().add(0, itemId, tab.index, tab.title);
            menuItem.setIcon(sIcons[tab.index]);
        }
        // index advances only for tabs that received a menu item, pairing each one with the item
        // view at that position inside the menu view.
        int index = 0;
        for (BottomBar.Tab tab : config.tabs) {
            if (!tab.enable) continue;
            int itemId = getItemId(tab.pageUrl);
            if (itemId < 0) continue;
            int iconSize = dp2Px(tab.size);
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) getChildAt(0);
            BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(index);
            itemView.setIconSize(iconSize);
            // Tabs with no title get a fixed icon tint, either the configured tintColor or #ff678f
            // when that is empty, and shifting is turned off for that item.
            if (TextUtils.isEmpty(tab.title)) {
                itemView.setIconTintList(ColorStateList.valueOf(Color.parseColor(TextUtils.isEmpty(tab.tintColor) ? "#ff678f" : tab.tintColor)));
                itemView.setShifting(false);
            }
            index++;
        }
        // A selectTab of 0 is never applied, so the default selection stays. Other values index
        // config.tabs by list position, and post defers setSelectedItemId until after
        // construction.
        if (config.selectTab != 0) {
            BottomBar.Tab selectTab = config.tabs.get(config.selectTab);
            if (selectTab.enable) {
                final int itemId = getItemId(selectTab.pageUrl);
                post(() -> setSelectedItemId(itemId));
            }
        }
    }

    private int dp2Px(int dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 25 dp at density 1.5 gives
        // 37.5 + 0.5 = 38 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getItemId(String pageUrl) {
        Destination destination = AppConfig.getDestConfig().get(pageUrl);
        if (destination == null) {
            return -1;
        }
        return destination.id;
    }
}

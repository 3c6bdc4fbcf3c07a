/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter (no registry serves that library here).
 * Written from this app's caller (MixFragment): supplies the titles and the indicator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerIndicator getIndicator(Context context);

    public abstract IPagerTitleView getTitleView(Context context, int index);
}

/*
 * Stand-in for MagicIndicator's IPagerIndicator (no registry serves that library here).
 * Implemented by a View that marks the selected title; CommonNavigator hands it that title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    void onPageSelected(View selectedTitle);
}

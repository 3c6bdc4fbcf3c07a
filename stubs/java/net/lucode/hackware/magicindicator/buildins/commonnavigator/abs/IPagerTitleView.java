/*
 * Stand-in for MagicIndicator's IPagerTitleView (no registry serves that library here).
 * Implemented by a title View; CommonNavigator tells it whether its page is the selected one.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected();

    void onDeselected();
}

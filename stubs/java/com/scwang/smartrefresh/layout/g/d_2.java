/*
 * Stand-in for SmartRefreshLayout's refresh listener, under the obfuscated names this app's
 * caller (GroupMoreActivity) uses (no registry serves that library here): a_ is called when a
 * refresh starts.
 */
package com.scwang.smartrefresh.layout.g;

import com.scwang.smartrefresh.layout.a.i;

public interface d_2 {

    void a_(i refreshLayout);
}

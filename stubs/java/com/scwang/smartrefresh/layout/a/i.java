/*
 * Stand-in for SmartRefreshLayout's refresh-layout interface, under the obfuscated name this
 * app's callers use (no registry serves that library here). SmartRefreshLayout implements it and
 * hands itself to the refresh listener; the app calls no members on it.
 */
package com.scwang.smartrefresh.layout.a;

public interface i {
}

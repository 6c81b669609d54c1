/*
 * Groups a fragment's tag, class and arguments; only fragment is mutable, and it stays null until
 * assigned.
 */
package com.pridarix.client.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class FragmentInfo {

    final String tag;
    final Class<?> clazz;
    final Bundle args;
    Fragment fragment;

    FragmentInfo(String tag, Class<?> clazz, Bundle args) {
        this.tag = tag;
        this.clazz = clazz;
        this.args = args;
    }
}

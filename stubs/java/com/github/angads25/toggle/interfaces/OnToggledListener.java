/*
 * Stand-in for the listener of com.github.angads25:toggle, a library that no package registry
 * serves here. Written from the app's calls; it is not the library's code.
 */
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.model.ToggleableView;

public interface OnToggledListener {
    void onSwitched(ToggleableView toggleableView, boolean isOn);
}

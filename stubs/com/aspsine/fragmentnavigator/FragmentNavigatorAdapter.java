// Stand-in for Aspsine FragmentNavigator (not served by any registry): only the members this app calls.
package com.aspsine.fragmentnavigator;

import android.support.v4.app.Fragment;

/** The pages of a FragmentNavigator: the fragment and the tag for each position. */
public interface FragmentNavigatorAdapter {
    Fragment onCreateFragment(int position);

    String getTag(int position);

    int getCount();
}

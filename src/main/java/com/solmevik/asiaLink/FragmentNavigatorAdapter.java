/*
 * Contract that supplies the fragment count, plus a tag and a new fragment for each index.
 */
package com.solmevik.asiaLink;

import androidx.fragment.app.Fragment;

public interface FragmentNavigatorAdapter {

    int getCount();

    String getTag(int index);

    Fragment onCreateFragment(int index);

}

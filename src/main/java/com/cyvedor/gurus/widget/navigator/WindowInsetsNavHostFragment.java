/*
 * Navigation host fragment whose root view is the insets-forwarding frame layout instead of the
 * default container.
 */
package com.cyvedor.gurus.widget.navigator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

public class WindowInsetsNavHostFragment extends NavHostFragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        WindowInsetsFrameLayout frameLayout = new WindowInsetsFrameLayout(inflater.getContext());
        // The frame takes this fragment's id so fragment transactions aimed at that id place
        // destinations inside it.
        frameLayout.setId(getId());
        return frameLayout;
    }
}

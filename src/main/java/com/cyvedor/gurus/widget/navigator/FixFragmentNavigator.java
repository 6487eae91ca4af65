/*
 * Registered as "fixfragment". navigate hides the primary navigation fragment, then shows the
 * fragment tagged with the destination id, or creates it through the FragmentFactory with the
 * given args on the first visit. The target becomes the new primary navigation fragment, which is
 * how the next call finds what to hide. No fragment back stack entry is added, and the destination
 * is returned.
 */
package com.cyvedor.gurus.widget.navigator;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

/**
 * Switching pages hides the current fragment and shows the target one (adding it the first time),
 * instead of replacing it as FragmentNavigator does, so that every page keeps its own state.
 */
@Navigator.Name("fixfragment")
public class FixFragmentNavigator extends FragmentNavigator {
    private final Context mContext;
    private final FragmentManager mManager;
    private final int mContainerId;

    public FixFragmentNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
        mContext = context;
        mManager = manager;
        mContainerId = containerId;
    }

    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args,
                                   @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        // After state has been saved, a commit would throw IllegalStateException. Returning null
        // skips the navigation and reports no change to the back stack.
        if (mManager.isStateSaved()) {
            return null;
        }
        // The tag is the destination id as text, so an id of 7 gives the tag "7". One fragment
        // therefore exists per destination.
        String tag = String.valueOf(destination.getId());
        FragmentTransaction transaction = mManager.beginTransaction();
        Fragment current = mManager.getPrimaryNavigationFragment();
        if (current != null) {
            transaction.hide(current);
        }
        Fragment target = mManager.findFragmentByTag(tag);
        if (target == null) {
            target = mManager.getFragmentFactory().instantiate(mContext.getClassLoader(), destination.getClassName());
            // Args are applied only when the fragment is created; later visits show the existing
            // instance and ignore any new args.
            target.setArguments(args);
            transaction.add(mContainerId, target, tag);
        } else {
            transaction.show(target);
        }
        transaction.setPrimaryNavigationFragment(target);
        // Reordering lets the hide and the add or show run as one optimized change.
        transaction.setReorderingAllowed(true);
        // commit is asynchronous, so the fragment change lands after this method returns.
        transaction.commit();
        return destination;
    }
}

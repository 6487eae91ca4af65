/*
 * Builds a navigation graph at runtime from the destination config map and installs it on the
 * given controller. It first registers a fragment navigator tied to the activity's support
 * fragment manager and container id. It then turns each configured entry into a fragment or
 * activity destination keyed by its id, with its page URL as a deep link. Finally it marks the
 * starter entry as the start destination. Because setGraph replaces the controller's graph, this
 * must run before any navigation through the controller.
 */
package com.cyvedor.gurus.widget.builder;

import android.content.ComponentName;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import com.cyvedor.gurus.mvp.model.entity.Destination;
import com.cyvedor.gurus.utils.AppConfig;
import com.cyvedor.gurus.widget.navigator.FixFragmentNavigator;
import com.cyvedor.libcommon.global.AppGlobals;

import java.util.Collection;

public class NavGraphBuilder {

    /**
     * id is the container view id passed to FixFragmentNavigator, so fragment destinations are
     * shown inside that view.
     */
    public static void build(FragmentActivity activity, NavController navController, int id) {
        NavigatorProvider provider = navController.getNavigatorProvider();
        NavGraph navGraph = new NavGraph(new NavGraphNavigator(provider));
        FixFragmentNavigator fragmentNavigator = new FixFragmentNavigator(activity, activity.getSupportFragmentManager(),
                id);
        // Registered before the loop so that the destinations created from fragmentNavigator below
        // are routed through it once the graph is set.
        provider.addNavigator(fragmentNavigator);

        // NavController registers an ActivityNavigator by default, so this lookup finds one
        // without adding it here.
        ActivityNavigator activityNavigator = provider.getNavigator(ActivityNavigator.class);
        Collection<Destination> colls = AppConfig.getDestConfig().values();

        for (Destination dest : colls) {
            if (dest.isFragment) {
                FragmentNavigator.Destination destination = fragmentNavigator.createDestination();
                destination.setId(dest.id);
                destination.setClassName(dest.className);
                destination.addDeepLink(dest.pageUrl);
                navGraph.addDestination(destination);
            } else {
                ActivityNavigator.Destination destination = activityNavigator.createDestination();
                destination.setId(dest.id);
                // className must be a fully qualified class name inside the app's own package,
                // because ComponentName is built from this application's package name.
                destination.setComponentName(new ComponentName(AppGlobals.getApplication().getPackageName(),
                        dest.className));
                destination.addDeepLink(dest.pageUrl);
                navGraph.addDestination(destination);

            }

            // If several entries set asStarter, the last one visited wins, and visit order follows
            // the config map's values collection.
            if (dest.asStarter) {
                navGraph.setStartDestination(dest.id);
            }
        }
        navController.setGraph(navGraph);

    }
}

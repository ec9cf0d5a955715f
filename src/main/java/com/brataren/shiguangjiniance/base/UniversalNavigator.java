/*
 * Routes page navigation in one of two ways: launching ContainerActivity with the page's class
 * name and arguments as extras, or creating the page fragment by reflection and handing it to
 * FragmentNavigator inside the current activity. The singleton's init picks the mode. A non-zero
 * container id sends every later call down the fragment path. Otherwise each call's own flag
 * decides. Every navigation writes that flag into the argument bundle, and navigateUp checks the
 * mode together with the page's isOneActivityArchitectureWhatEver() to choose between finishing
 * the activity and FragmentNavigator.navigateUp.
 */
package com.brataren.shiguangjiniance.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brataren.shiguangjiniance.base.manage.FragmentNavigator;

public class UniversalNavigator {
    public static final String ONE_ACTIVITY_ARCHITECTUE_WHATEVER = "ONE_ACTIVITY_ARCHITECTUE_WHATEVER";
    /**
     * Kept from init; only whether it is non-zero is used in this class.
     */
    private int oneActivityFragmentContainerResId;

    /**
     * Once set to true by init, a later init(0) does not reset it, because init only ever assigns
     * true.
     */
    private boolean isOneActivityArchitecture = false;
    /**
     * Created eagerly at class load; the private constructor keeps this the only instance.
     */
    private static UniversalNavigator sNavigator = new UniversalNavigator();
    private UniversalNavigator() {

    }

    public static UniversalNavigator getInstance() {
        return sNavigator;
    }

    // singleFragmentContainerResId: 所使用的单Activity架构，Fragment的承载器id.
    public void init(int singleFragmentContainerResId) {
        this.oneActivityFragmentContainerResId = singleFragmentContainerResId;
        // Zero means there is no fragment container, so the multi-activity mode stays in force.
        if (this.oneActivityFragmentContainerResId != 0) {
            isOneActivityArchitecture = true;
        }
    }

    /**
     * Replaces the current page as the root. In activity mode it starts a new ContainerActivity
     * and finishes the host activity. Otherwise it calls FragmentNavigator.loadRootFragment.
     */
    public void loadRootPage(Fragment from, String pageName, Bundle args, boolean isOneActivityArchitectureWhatever) {
        {
            if (args == null) {
                // The caller's bundle, when given, is modified in place; a null one is replaced so
                // that the flag can always be stored.
                args = new Bundle();
            }
            args.putBoolean(ONE_ACTIVITY_ARCHITECTUE_WHATEVER, isOneActivityArchitectureWhatever);
            // Only when neither the global mode nor the per-call flag asks for fragments is a new
            // activity started; for example, after init(0) with a false flag, this branch runs.
            if (!isOneActivityArchitecture && !isOneActivityArchitectureWhatever) {

                Intent intent = new Intent(from.getActivity(), ContainerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ContainerActivity.FRAGMENT_NAME, pageName);
                intent.putExtra(TheDayBaseActivity.BUNDEL, args);
                from.startActivity(intent);
                try {

                    // Finishing the old host leaves the new activity as the root; if the fragment
                    // is detached, requireActivity throws and the exception is swallowed.
                    from.requireActivity().finish();
                } catch (Exception ex) {

                }
            } else {
                // The class name is resolved by createFragment, which returns null if the class
                // cannot be loaded or instantiated.
                Fragment destination = createFragment(pageName);
                destination.setArguments(args);
                FragmentNavigator.getInstance().loadRootFragment(destination);
            }
        }
    }

    public void loadRootPage(Fragment from, Class pageClz, Bundle args) {
        // getName() gives the binary class name that Class.forName resolves in createFragment.
        loadRootPage(from, pageClz.getName(), args, false);
    }

    public void loadRootPage(Fragment from, Class pageClz) {
        loadRootPage(from, pageClz.getName(), null, false);
    }

    public void loadRootPage(Fragment from, Class pageClz, boolean isOneActivityArchitectureWhatever) {
        loadRootPage(from, pageClz.getName(), null, isOneActivityArchitectureWhatever);
    }

    /**
     * Same routing as loadRootPage, but the current page is kept: nothing is finished, and the
     * fragment path pushes the destination on top of from.
     */
    public void navigate(Fragment from, String pageName, Bundle args, boolean isOneActivityArchitectureWhatever) {
        if (args == null) {
            args = new Bundle();
        }
        args.putBoolean(ONE_ACTIVITY_ARCHITECTUE_WHATEVER, isOneActivityArchitectureWhatever);
        if (!isOneActivityArchitecture && !isOneActivityArchitectureWhatever) {
            // A detached fragment has no activity to start from, hence the fallback below.
            if (from.getActivity() != null) {
                Intent intent = new Intent(from.getActivity(), ContainerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ContainerActivity.FRAGMENT_NAME, pageName);
                intent.putExtra(TheDayBaseActivity.BUNDEL, args);
                from.startActivity(intent);
            } else {
                // Fragment is detached: start from the application context instead
                Intent intent = new Intent(App.getInstance(), ContainerActivity.class);
                // Starting an activity from a non-activity context on Android requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ContainerActivity.FRAGMENT_NAME, pageName);
                intent.putExtra(TheDayBaseActivity.BUNDEL, args);
                App.getInstance().startActivity(intent);
            }
        } else {
            Fragment destination = createFragment(pageName);
            destination.setArguments(args);
            FragmentNavigator.getInstance().navigate(from, destination);
        }
    }

    public void navigate(Fragment from, Class pageClz, Bundle args) {

        navigate(from, pageClz.getName(), args, false);
    }

    public void navigate(Fragment from, Class pageClz) {
        navigate(from, pageClz.getName(), null, false);
    }

    public void navigate(Fragment from, Class pageClz, boolean isOneActivityArchitectureWhatever) {
        navigate(from, pageClz.getName(), null, isOneActivityArchitectureWhatever);
    }

    public void navigateUp(TheDayBaseFragment pageFragment) {
        // This mirrors the routing test in navigate, so a page opened as its own activity is
        // closed by finishing that activity, and a fragment page is popped instead.
        if (!isOneActivityArchitecture && !pageFragment.isOneActivityArchitectureWhatEver()) {
            try {
                pageFragment.requireActivity().finish();
            } catch (Exception e) {
            }
        } else {
            FragmentNavigator.getInstance().navigateUp();
        }
    }

    /**
     * Used by a shell activity to show its hosted page. The saved-state bundle becomes the
     * fragment's arguments. When there is none, a fresh bundle marks the page as activity-hosted,
     * with the flag set to false.
     */
    public void createFragmentInShellActivity(Bundle savedInstanceState, String fragmentName) {
        Fragment fragment = UniversalNavigator.getInstance().createFragment(fragmentName);
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
            savedInstanceState.putBoolean(ONE_ACTIVITY_ARCHITECTUE_WHATEVER, false);
        }
        fragment.setArguments(savedInstanceState);
        FragmentNavigator.getInstance().loadRootFragment(fragment);
    }

    /**
     * Needs an accessible no-argument constructor. Load and instantiation failures are printed and
     * yield null, while a class that is not a Fragment fails at the cast with ClassCastException.
     */
    private Fragment createFragment(String className) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) Class.forName(className).newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return fragment;
    }
}

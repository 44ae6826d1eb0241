/*
 * Swaps fragments into the home screen's container view for menu navigation. A single instance
 * lives in a static field, and obtain rebinds it to the given activity and its fragment manager on
 * every call, so obtain must run before any show method. Menu actions open a search package
 * fragment built from the action name, and logout only shows a toast.
 */
package com.privetor.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.privetor.Activity.HomeActivity;
import com.privetor.Fragment.FragmentSearchPackage;
import com.privetor.R;

public class FragmentNavigationManager implements NavigationManager {
    //static object
    private static FragmentNavigationManager sInstance;
    private FragmentManager mFragmentManager;
    private HomeActivity mActivity;

    public static FragmentNavigationManager obtain(HomeActivity activity) {
        if (sInstance == null) {
            sInstance = new FragmentNavigationManager();
        }
        sInstance.configure(activity);
        return sInstance;
    }

    private void configure(HomeActivity activity) {
        mActivity = activity;
        mFragmentManager = mActivity.getSupportFragmentManager();
    }

    @Override
    public void showFragmentAction(String actionName){
        showFragment(FragmentSearchPackage.newInstance(actionName),false);
    }

    @Override
    public void showLogoutDialog(String title) {
        Toast.makeText(mActivity.getApplicationContext(),"Logout",Toast.LENGTH_LONG).show();
    }

    private void showFragment(Fragment fragment,boolean addToBackStack) {
        FragmentManager fragmentManager = mFragmentManager;
        FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction()
                        .replace(R.id.container, fragment);

        fragmentTransaction.addToBackStack(null);
        // commitAllowingStateLoss lets the commit go ahead even after the activity has saved its
        // state, and executePendingTransactions runs it at once so the new fragment is in place
        // when this method returns.
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }
}

/*
 * Declares the actions a navigation menu can trigger: opening an action's screen and logging out.
 */
package com.privetor.navigation;

public interface NavigationManager {
    void showFragmentAction(String actionName);

    void showLogoutDialog(String title);
}

/*
 * Handles two menu clicks on a home base fragment, with the index fixed at construction choosing
 * the action: index 0 runs the data source's pro-icon action and then calls openPro with
 * "home_pro_icon", and any other index runs the settings action and starts SettingActivity.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import ixvelio.app.valvotec.screen.setting.SettingActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final HomeBaseFragment fragment;
    public final int index;

    public MenuClickListener(HomeBaseFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeBaseFragment fragment = this.fragment;
        int index = this.index;
        switch (index) {
            case 0: {
                int requestNone = HomeBaseFragment.VERSION;
                fragment.getDataSource().getProIconAction().run();
                fragment.openPro("home_pro_icon");
                break;
            }
            default: {
                int valueRes = HomeBaseFragment.VERSION;
                // The data source's hook runs before the activity is started.
                fragment.getDataSource().getSettingsAction().run();
                Intent intent = new Intent(fragment.requireContext(), SettingActivity.class);
                fragment.startActivity(intent);
                break;
            }
        }
    }
}

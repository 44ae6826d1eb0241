/*
 * Builds the data for an expandable navigation menu by reading two string-array resources and
 * mapping each of the first four main menu titles to its child list.
 */
package com.privetor.navigation;

import android.content.Context;

import com.privetor.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpandableListDataSource {
    /**
     * Maps each main menu entry to its sub menu; only the first entry has one.
     */
    public static Map<String, List<String>> getData(Context mContext) {
        Map<String, List<String>> expandableListData = new HashMap<>();
        List<String> mainList = Arrays.asList(mContext.getResources().getStringArray(R.array.main_menu_list));
        List<String> subList = Arrays.asList(mContext.getResources().getStringArray(R.array.PackageSubMenu));
        List<String> subList1 = null;
        List<String> subList2 = null;
        List<String> subList3 = null;
        // The main menu array needs at least four titles or get throws; titles 1 to 3 map to null,
        // so readers must treat a null list as having no children.
        expandableListData.put(mainList.get(0),subList);
        expandableListData.put(mainList.get(1),subList1);
        expandableListData.put(mainList.get(2),subList2);
        expandableListData.put(mainList.get(3),subList3);
        return expandableListData;
    }
}

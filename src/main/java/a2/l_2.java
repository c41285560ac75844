package a2;

import android.content.Context;

import tabsync.TabSync;

/** Material's BottomSheetDialog under the name the route screen calls (through TabSync, the sheet's other name). */
public class l_2 extends TabSync {

    public l_2(Context context, int theme) {
        super(context, theme);
    }
}

package tabsync;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The route screen's filter sheet: Material's BottomSheetDialog. */
public class TabSync extends BottomSheetDialog {

    public TabSync(Context context, int theme) {
        super(context, theme);
    }
}

package i0;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The app's short name for AndroidX's ActionOnlyNavDirections (a final class): a direction that
 * holds only an action id.
 */
public final class a_2 implements NavDirections {
    public final ActionOnlyNavDirections directions;

    public a_2(int actionId) {
        directions = new ActionOnlyNavDirections(actionId);
    }

    @Override
    public int getActionId() {
        return directions.getActionId();
    }

    @Override
    public Bundle getArguments() {
        return directions.getArguments();
    }
}

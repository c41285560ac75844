package navigation;

import androidx.navigation.NavController;

import i0.C_2;

/** The NavController of a screen's nav host, under the name the profile screen keeps it by. */
public class ScreenNavigator extends C_2 {
    public ScreenNavigator(NavController controller) {
        super(controller);
    }
}

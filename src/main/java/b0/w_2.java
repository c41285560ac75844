package b0;

import androidx.appcompat.app.AppCompatActivity;

/** The activity that hosts the app's fragments. */
public class w_2 extends AppCompatActivity {
}

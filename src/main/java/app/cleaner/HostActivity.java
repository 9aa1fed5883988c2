package app.cleaner;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that hosts the app's fragments; CompatFragment.getHostActivity returns it.
 */
public class HostActivity extends AppCompatActivity {
}

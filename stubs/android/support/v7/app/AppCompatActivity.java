// Stand-in for the old support library's AppCompatActivity (com.android.support:appcompat-v7),
// which is not on the class path: uCrop 2.2.0's UCropActivity extends it, and UCrop.start names
// UCropActivity.class when it builds the crop Intent. Only the name is needed; the crop screen
// itself does not run here.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}

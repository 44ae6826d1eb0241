// The host's part of a start: stands in for the phone's launcher and screen. It starts the local
// replacement server, launches the app's launcher activity from the manifest as a launcher tap would,
// follows each screen the app itself starts, and for each prints its activity and visible texts and
// saves a PNG of it under target/screens/. When a screen starts nothing by itself, it taps the screen's
// first button once, as a user would. It creates no app class beyond what Android would.
package launcher;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import com.privetor.TestSupport;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    private static final int MAX_SCREENS = Integer.getInteger("screens", 6);

    @Test
    public void start() throws Exception {
        LocalServer.start();
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        boolean tapped = false;
        for (int n = 1; next != null && next.getComponent() != null && n <= MAX_SCREENS; n++) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            TestSupport.idleUntil(() -> false, 3000);
            show(n, activity, dir);
            next = TestSupport.nextStarted(5000);
            if (next == null && !tapped) {
                Button button = firstButton(activity.getWindow().getDecorView());
                if (button != null) {
                    System.out.println("  (tap \"" + button.getText() + "\")");
                    button.performClick();
                    tapped = true;
                    next = TestSupport.nextStarted(5000);
                }
            }
        }
    }

    private static void show(int n, Activity activity, File dir) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + n + ": " + activity.getClass().getSimpleName());
        List<String> texts = TestSupport.texts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            texts.addAll(TestSupport.texts(dialog.getWindow().getDecorView()));
        }
        for (String t : texts) System.out.println("  " + t);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + png.getPath());
    }

    private static Button firstButton(View v) {
        if (v instanceof Button && v.isShown() && v.isEnabled()) return (Button) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                Button b = firstButton(g.getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }
}

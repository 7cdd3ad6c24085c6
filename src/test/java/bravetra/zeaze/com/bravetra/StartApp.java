/*
 * Starts the app the way the other tests need it and runs a printed start check of its own.
 * launchSplash calls StandIn.start(), opens SplashActivity from the package's launch intent and
 * answers its permission request. waitForMain then polls the splash until it starts MainActivity.
 * waitUntil, idle, fetch and request are the timing, HTTP and WebView helpers the other tests rely
 * on. The remaining helpers collect tab labels, shown texts, the latest dialog and toast, and a
 * PNG of the screen. The fixed w400dp-h800dp qualifier and native graphics give the screenshot a
 * real size and drawn pixels.
 */
package bravetra.zeaze.com.bravetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import bravetra.zeaze.com.bravetra.base.PetUtil;
import standin.StandIn;

/**
 * The start command (README "Start"): with the stand-ins running, opens the app from its launcher
 * activity as a user would, grants the permissions it asks for, goes through the splash and the
 * resource download to MainActivity, prints what the main screen shows and saves a screenshot to
 * target/start/main.png. Run only on request: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StartApp {
    /**
     * The longest any waitUntil loop runs, in milliseconds (60000 is one minute). It also bounds
     * waitForMain.
     */
    static final long TIMEOUT = 60000;

    @Test
    public void start() throws Exception {
        ActivityController<SplashActivity> splash = launchSplash(true);
        Intent main = waitForMain(splash.get());
        // A null intent means the splash never moved on. The test prints the splash's note and any
        // dialog or toast, then returns without failing.
        if (main == null) {
            System.out.println("The app stayed on the splash: " + ((TextView) splash.get().findViewById(R.id.note)).getText());
            System.out.println(dialogAndToast());
            return;
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The pet data may arrive after MainActivity starts, so the printout waits for it.
        waitUntil(() -> PetUtil.getPets() != null);
        idle();
        System.out.println("Main screen tabs: " + tabs(activity));
        List<String> texts = new ArrayList<>();
        visibleTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Main screen texts: " + texts);
        System.out.println("Pets loaded: " + (PetUtil.getPets() == null ? 0 : PetUtil.getPets().size()));
        System.out.println(dialogAndToast());
        System.out.println("Screenshot: " + screenshot(activity, new File("target/start/main.png")).getAbsolutePath());
    }

    /** Starts the stand-ins and the launcher activity, and answers its permission request. */
    static ActivityController<SplashActivity> launchSplash(boolean grant) throws Exception {
        StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Only the last permission request is answered. The started intent recorded before the
        // answer is discarded, so waitForMain sees only intents started afterwards.
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        if (request != null) {
            shadowOf(splash.get()).getNextStartedActivity();
            // A new int array is all zeros, which equals PERMISSION_GRANTED, so the grant case
            // needs no fill.
            int[] results = new int[request.requestedPermissions.length];
            if (grant) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
            } else {
                shadowOf(app).denyPermissions(request.requestedPermissions);
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            splash.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        return splash;
    }

    /** The intent the splash starts MainActivity with, or null if it doesn't within the timeout. */
    static Intent waitForMain(Activity splash) {
        // A one-element array lets the lambda store the match, since captured locals must be
        // effectively final.
        Intent[] main = new Intent[1];
        waitUntil(() -> {
            // Each poll removes one recorded intent. Intents for other activities are dropped, and
            // the first one naming MainActivity is kept.
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                main[0] = next;
            }
            return main[0] != null;
        });
        return main[0];
    }

    /**
     * Checks done before every idle, then idles the main looper and sleeps 50 ms until done is
     * true or TIMEOUT passes. It returns quietly in both cases, so callers must assert afterwards.
     * An interrupt ends the wait early.
     */
    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The body of a GET of url from the stand-ins, which must answer 200 with that content type. */
    static String fetch(String url, String type) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        // startsWith allows a charset suffix after the type. The actual type is the failure
        // message, so a mismatch shows what was served.
        assertTrue(c.getContentType(), c.getContentType().startsWith(type));
        try (InputStream in = c.getInputStream()) {
            // The body is always decoded as UTF-8, whatever charset the header names.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A page's move to this address, as a WebView hands it to its client. */
    static WebResourceRequest request(String address) {
        // Presents the address as a GET redirect in the main frame, with no user gesture and no
        // headers.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(address);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return true;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    static void idle() {
        // Runs the tasks queued on the main looper that are due. This is how the tests let posted
        // UI work finish before they read the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> tabs(MainActivity activity) {
        List<String> labels = new ArrayList<>();
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            labels.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        return labels;
    }

    /**
     * Walks the view tree depth first and collects non-empty TextView texts. A view that is not
     * shown, or has no visible area, ends the walk for its whole subtree.
     */
    static void visibleTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static String dialogAndToast() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts, and only its standard message view is read.
        // A dialog without one prints none.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return "Dialog: " + (message == null ? "none" : message.getText()) + "; last toast: " + ShadowToast.getTextOfLatestToast();
    }

    static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view's laid-out size sets the bitmap's size, and createBitmap throws if either
        // side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs creates the parent folders if they are absent. The quality of 100 has no effect
        // for PNG, which is lossless.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

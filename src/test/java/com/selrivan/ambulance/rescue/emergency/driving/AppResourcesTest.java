/*
 * Robolectric tests check that the app's generated resource constants, launcher manifest entries
 * and library resources match what the runtime resolves. Every test reads from one application,
 * its Resources and its ApplicationInfo, all captured as fields when the test instance is built.
 * The tests are independent and need no order. Reflection over R's nested classes drives the broad
 * checks, while the LoadingImageView styleable is checked both for its array layout and for
 * parsing sample values.
 */
package com.selrivan.ambulance.rescue.emergency.driving;

import static org.junit.Assert.*;

import android.app.*;
import android.content.pm.*;
import android.content.res.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();
    private final ApplicationInfo info = app.getApplicationInfo();

    @Test
    public void everyConstantNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields hold int arrays and index positions rather than resource ids, so
            // they would fail both name checks below.
            if (type == R.styleable.class) continue;
            for (Field field : type.getFields()) {
                // R fields are static, so getInt(null) reads them without an instance.
                assertEquals(type.getSimpleName(), res.getResourceTypeName(field.getInt(null)));
                assertEquals(field.getName(), res.getResourceEntryName(field.getInt(null)));
            }
        }
        // Order matters: the styleable index constants used in the last test are positions in this
        // array.
        assertArrayEquals(new int[] {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop},
                R.styleable.LoadingImageView);
    }

    @Test
    public void launcherShowsLabelIconBannerAndFullScreenTheme() {
        assertEquals(app.getString(R.string.app_name), app.getPackageManager().getApplicationLabel(info));
        assertNotNull(res.getDrawable(info.icon, null));
        assertNotNull(res.getDrawable(info.banner, null));
        TypedArray window = Robolectric.setupActivity(Activity.class).getTheme().obtainStyledAttributes(
                new int[] {android.R.attr.windowNoTitle, android.R.attr.windowFullscreen});
        // Both defaults are false, so a theme that leaves either attribute unset fails.
        assertTrue(window.getBoolean(0, false) && window.getBoolean(1, false));
    }

    @Test
    public void playServicesAndFirebaseFindTheirSettings() throws Exception {
        assertEquals(res.getInteger(R.integer.google_play_services_version),
                app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                        .metaData.getInt("com.google.android.gms.version"));
        // Passes only if the string has a format placeholder that consumes the argument.
        assertTrue(app.getString(R.string.common_google_play_services_unknown_issue, "X").contains("X"));
        for (Field field : R.string.class.getFields()) {
            // getIdentifier returns 0 for an unknown name, so a missing string fails the next
            // assertion.
            int id = res.getIdentifier(field.getName(), "string", app.getPackageName());
            assertEquals(field.getInt(null), id);
            assertFalse(app.getString(id).isEmpty());
        }
    }

    @Test
    public void loadingImageViewReadsItsAttributes() {
        TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true").build(), R.styleable.LoadingImageView);
        // The enum name adjust_height must map to 2.
        assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
    }
}

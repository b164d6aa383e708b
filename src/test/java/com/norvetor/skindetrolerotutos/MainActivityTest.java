/*
 * Starts MainActivity under Robolectric and checks what its start-up does: tab titles and icon
 * tints, the flexible in-app update, the review request, consent then ads initialisation, the
 * redirect, storage directories and the logged signing hash. The nested shadows swap the Play
 * update and review factories for fakes that the tests steer or count through static fields. Those
 * fields must be set before the activity starts, because the activity asks the factories during
 * start-up.
 */
package com.norvetor.skindetrolerotutos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.internal.client.zzej;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.List;

import ads.ConsentState;
import ads.RewardedAdListener;
import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /** Hands the app the Play libraries' own fakes, as on a device whose Play Store has an update. */
    @Implements(AppUpdateManagerFactory.class)
    public static class PlayStoreUpdates {
        /**
         * create returns this one fake on every call, so the recreated activity shares it; assign
         * it before building the activity.
         */
        static FakeAppUpdateManager updates;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return updates;
        }
    }

    @Implements(ReviewManagerFactory.class)
    public static class PlayStoreReviews {
        static int launches;

        @Implementation
        protected static ReviewManager create(Context context) {
            // Counts each launch, then keeps the fake's own behaviour through super.
            return new FakeReviewManager(context) {
                @Override
                public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                    launches++;
                    return super.launchReviewFlow(activity, info);
                }
            };
        }
    }

    /**
     * Draws the tab icon into a 48x48 bitmap and reads the centre pixel, 24,24; a missing tab or
     * icon throws NullPointerException.
     */
    private static int iconColor(TabLayout tabs, int tab) {
        Drawable icon = tabs.getTabAt(tab).getIcon();
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 48, 48);
        icon.draw(new Canvas(bitmap));
        return bitmap.getPixel(24, 24);
    }

    /**
     * Native graphics lets drawing write the real pixels that iconColor reads back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startsWithThreeTabsAndPagingTintsTheSelectedTab() {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Free Skins", tabs.getTabAt(0).getText().toString());
        assertEquals("More App", tabs.getTabAt(1).getText().toString());
        assertEquals("Privacy Policy", tabs.getTabAt(2).getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.home), iconColor(tabs, 0));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Paging to item 2 selected tab 2, which takes the menu colour while tab 0 turns opaque
        // grey 0xFF888888.
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(ContextCompat.getColor(activity, R.color.menu), iconColor(tabs, 2));
        assertEquals(0xFF888888, iconColor(tabs, 0));
    }

    @Test
    @Config(shadows = PlayStoreUpdates.class)
    public void availableUpdateStartsFlexibleFlowAndDownloadedOneOffersRestart() {
        // Assigned before the build, since the activity fetches the factory's manager at start;
        // version code 2 is offered.
        FakeAppUpdateManager updates = PlayStoreUpdates.updates = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        updates.setUpdateAvailable(2);
        ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling delivers the fake's update info, so the app starts the flow and the confirmation
        // dialog shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(updates.isConfirmationDialogVisible());

        updates.userAcceptsUpdate();
        updates.downloadStarts();
        MainActivity before = rotated.get();
        // Recreating mid-download checks that completion reaches the new activity: the old one
        // shows no snackbar action, the new one shows RESTART.
        rotated.recreate();
        updates.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(before.findViewById(com.google.android.material.R.id.snackbar_action));
        View restart = rotated.get().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", ((TextView) restart).getText().toString());

        // A fresh start finds the same fake already downloaded and, after a second of idling,
        // shows the message.
        MainActivity downloaded = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("An update has just been downloaded.",
                ((TextView) downloaded.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // Clicking RESTART must make the fake show its install splash screen.
        restart.performClick();
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void updateResultsShowNoToast() {
        MainActivity activity = startOffline();
        // Four result codes with both request codes make eight calls, and none may leave a toast.
        for (int code : new int[] {-1, 0, 1, 5}) {
            activity.onActivityResult(17326, code, null);
            activity.onActivityResult(1, code, null);
        }
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    @Config(shadows = PlayStoreReviews.class)
    public void reviewFlowIsRequestedAndLaunched() {
        PlayStoreReviews.launches = 0;
        start();
        // Idling completes the review request, so the launch must have happened exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PlayStoreReviews.launches);
    }

    @Test
    public void withoutThePlayStoreTheReviewRequestFailureIsLogged() throws Exception {
        // Without the shadow, the real factory's request fails here; the failure arrives later, so
        // the test waits for its log.
        start();
        await(() -> logged("Review request failed"));
    }

    @Test
    public void consentThenAdsInitialisedOnceWithTheTestDevicesAndRewardedLoadReported() throws Exception {
        start();
        // a() turns true only after the consent update has run.
        assertTrue(ConsentState.consentInformation.a());
        assertTrue(ConsentState.consentRequested.get());
        assertTrue(zzej.c().initialized);
        assertEquals(AdConfig.appId, zzej.c().appId);
        // List equality is ordered, so the five keywords must be the test ids in exactly this
        // order.
        assertEquals(List.of(AdConfig.keyword1, AdConfig.keyword2, AdConfig.keyword3, AdConfig.keyword4,
                AdConfig.keyword5), zzej.c().testDeviceIds);
        // The rewarded load always reports no fill, later on the main looper, so no ad is kept.
        await(() -> logged("Rewarded ad failed"));
        assertNull(RewardedAdListener.rewardedAd);
        assertTrue(logged("Ads initialised"));
    }

    @Test
    public void redirectFlagOpensUrlAndFinishes() {
        // With the flag at "1", start opens rdrct_url in a VIEW intent and finishes.
        AdConfig.rdrct_flag = "1";
        MainActivity activity = start();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(AdConfig.rdrct_url, intent.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storageDirectoriesAreMadeAtStartAndAfterAGrant() {
        MainActivity activity = start();
        assertTrue(MainActivity.minecraftDirectory.isDirectory());
        assertTrue(MainActivity.appDirectory.isDirectory());

        // Deleting first means a directory found afterwards was made by the grant handling.
        MainActivity.minecraftDirectory.delete();
        activity.onRequestPermissionsResult(114, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(new File(MainActivity.minecraftDirectory.getPath()).isDirectory());
    }

    @Test
    public void signingHashesAreLogged() throws Exception {
        Signature signature = new Signature(new byte[] {1, 2, 3, 4});
        // Changing the package manager's own record makes the app read this signing info.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(info.signingInfo).setSignatures(new Signature[] {signature});
        start();
        // Base64.DEFAULT ends with a newline, hence the trim before comparing with the logged
        // hash.
        String hash = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(signature.toByteArray()), Base64.DEFAULT).trim();
        assertTrue(ShadowLog.getLogsForTag("Signature").stream().anyMatch(log -> log.msg.equals(hash)));
    }
}

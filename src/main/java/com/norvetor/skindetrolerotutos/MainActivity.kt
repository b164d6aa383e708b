/*
 * Sets up the app's main screen: it works out and creates two shared storage folders, may hand off
 * to a browser, logs hashes of the package's signing certificates, starts the update and review
 * flows, requests consent, loads ads, and builds a three-page ViewPager whose TabManager gets the
 * pager's page-change events. The folders and the exit layout live in the companion object, so
 * other classes reach them only after this activity sets them. Reading them earlier throws,
 * because they are lateinit. Below API 33 the folders depend on the storage permission grant, so
 * they may only be set later in onRequestPermissionsResult. Back presses open an exit dialog that
 * can hold a banner ad, and the update listener registered in onCreate is unregistered in
 * onDestroy.
 */
package com.norvetor.skindetrolerotutos

import config.AdConfig

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.content.res.TypedArray
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.skins2.MoreFragment
import app.skins2.PolicyFragment
import app.skins2.RecentSkinsFragment

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import callbacks.ActivityCallbacks

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.internal.client.zzej
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.internal.consent_sdk.zzc
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentRequestParameters

import consent.ConsentFailureListener

import androidx.appcompat.app.AppCompatActivity

import java.io.File
import java.security.MessageDigest

import ads.AdInitListener
import ads.AdInitializer
import ads.AdOptionsListener
import ads.BannerHolder
import ads.ConsentState
import ads.RewardedAdListener

import home.MainClickListener
import home.MainPagerAdapter
import home.RestartAction
import home.UpdateCallbacks
import home.UpdateStateListener

import listener.ClickAction

import ui.TabManager

import kotlin.system.exitProcess

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate. Its tabLayout is set again in onStart and cleared in onStop, so it
     * holds the view only while the activity is started.
     */
    lateinit var tabController : TabManager
    /**
     * Filled in onCreate with the three pages in tab order. The position of each fragment lines up
     * with tabTitles and with the tabs TabManager adds.
     */
    val fragments = ArrayList<Fragment>()
    lateinit var tabTitles:Array<String>
    /**
     * Holds color resource ids rather than resolved colors, picked by index when the tabs are
     * added.
     */
    lateinit var tabColors:IntArray
    lateinit var appUpdateManager: AppUpdateManager
    lateinit var reviewManager: ReviewManager
    /**
     * Created with the activity, so onCreate registers and onDestroy unregisters the very same
     * instance.
     */
    val updateListener = UpdateStateListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // supportActionBar is non-null here only because setSupportActionBar ran just before. The
        // home arrow it enables is then given an exit icon.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.baseline_exit_to_app_24)
        toolbar.setNavigationOnClickListener(MainClickListener(this, 0))
        val version = Build.VERSION.SDK_INT
        // On API 33 and up no storage permission is requested and the folders are made at once.
        // Since 33 is above R, the R checks inside this branch always take the Documents path, so
        // both folders become Documents/<app name>.
        if (version >= Build.VERSION_CODES.TIRAMISU) {
            minecraftDirectory = File(
                if (version >= Build.VERSION_CODES.R) Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    .toString() + "/" + getString(
                    R.string.app_name
                ) else Environment.getExternalStorageDirectory()
                    .toString() + "/games/com.mojang/minecraftpe/"
            )
            // mkdirs also creates missing parent folders. Its result is not checked, so the File
            // keeps its path whether or not creation worked.
            if (!minecraftDirectory.exists()) {
                minecraftDirectory.mkdirs()
            }
            appDirectory =
                File(
                    if (version >= Build.VERSION_CODES.R) "${Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS
                    )}/${getString(R.string.app_name)}" else "${Environment.getExternalStorageDirectory()}/${
                        getString(
                            R.string.app_name
                        )
                    }"
                )
            if (!appDirectory.exists()) {
                appDirectory.mkdirs()
            }
        } else {
            // Below API 33 the write permission decides the flow. If it is not granted, the
            // request goes out with code 114 and the folders stay uninitialized until
            // onRequestPermissionsResult sets them.
            val permission = ContextCompat.checkSelfPermission(
                this,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 114
                )
            } else {
                // On API 30 to 32 this gives Documents/<app name>. Below API 30 it gives a fixed
                // game folder under the external storage root.
                minecraftDirectory = File(
                    StringBuilder().append(
                        if (version >= Build.VERSION_CODES.R) Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS
                        ) else Environment.getExternalStorageDirectory()
                    )
                        .append(
                            if (version >= Build.VERSION_CODES.R) "/" + getString(R.string.app_name) else "/games/com.mojang/minecraftpe/"
                        ).toString()
                )
                if (!minecraftDirectory.exists()) {
                    minecraftDirectory.mkdirs()
                }
                // Unlike the first folder, below API 30 this one sits directly under the external
                // storage root and is named after the app.
                appDirectory =
                    File(
                        if (version >= Build.VERSION_CODES.R) "${Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS
                        )}/${getString(R.string.app_name)}" else "${Environment.getExternalStorageDirectory()}/${
                            getString(
                                R.string.app_name
                            )
                        }"
                    )
                if (!appDirectory.exists()) {
                    appDirectory.mkdirs()
                }
            }
        }
        // With the flag set to "1" the activity opens AdConfig.rdrct_url in a viewer and calls
        // finish(). The rest of onCreate still runs, because finish only schedules the close.
        if (AdConfig.rdrct_flag == "1") {
            val browserIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse(AdConfig.rdrct_url)
            )
            startActivity(browserIntent)
            finish()
        }
        // Reads signing certificates with the flag that matches the API level. Any exception gives
        // an empty array, and the hash loop then does nothing.
        val signatures: Array<Signature> = try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(
                packageName,
                if (version >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
            )
            if (version >= Build.VERSION_CODES.P) {
                // With several signers, the current signers of the apk are used. With one signer,
                // its whole rotation history is used instead.
                if (packageInfo.signingInfo.hasMultipleSigners()) {
                    val signingInfo: SigningInfo = packageInfo.signingInfo
                    signingInfo.apkContentsSigners
                } else {
                    val signingInfo: SigningInfo = packageInfo.signingInfo
                    signingInfo.signingCertificateHistory
                }
            } else {
                packageInfo.signatures
            }
        } catch (e: Exception) {
            emptyArray()
        }
        val hashes: MutableList<String> = ArrayList(0)
        for (signature in signatures) {
            // A fresh digest for each signature makes each hash cover exactly one certificate.
            // "SHA" resolves to SHA-1, and Base64 DEFAULT output ends in a newline, which trim
            // removes.
            val messageDigest = MessageDigest.getInstance("SHA")
            messageDigest.update(signature.toByteArray())
            try {
                val hashString = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT)
                hashes.add(hashString.trim())
            } catch (e: Exception) {
                continue
            }
        }
        // Drops any hash that is empty or only whitespace before logging.
        val validHashes = hashes.filter { it.isNotEmpty() && !it.isBlank() }

        for (hash in validHashes) {
            // Each hash is logged at error level under the "Signature" tag. The list is not used
            // after this loop.
            Log.e("Signature", hash)
        }

        appUpdateManager = AppUpdateManagerFactory.create(this)

        // The listener is registered before update info is requested, so it sees install state
        // changes. onDestroy unregisters it.
        appUpdateManager.registerListener(updateListener)
        // UpdateCallbacks is built with a different number for each task it is attached to: 2
        // here, and 0 and 1 for the review request below.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateCallbacks(this, 2))

        // Falls back to the activity only when applicationContext is null.
        val context: Context = applicationContext ?: this
        reviewManager = ReviewManagerFactory.create(context)

        // A review flow is requested on every onCreate. Completion goes to UpdateCallbacks with 0
        // and failure with 1.
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener(UpdateCallbacks(this, 0))
        request.addOnFailureListener(UpdateCallbacks(this, 1))

        val consentInformation = ConsentState.consentInformation
        val builder = ConsentRequestParameters.Builder()
        builder.a = false
        // The parameters and a fresh consent information object are stored in ConsentState, so
        // other classes read the same instances. The update call is then given
        // ActivityCallbacks(this, 1) and a ConsentFailureListener.
        ConsentState.consentParams = ConsentRequestParameters(builder)
        ConsentState.consentInformation = zzc.a(this).b()
        ConsentState.consentInformation.b(
            this, ConsentState.consentParams,
            ActivityCallbacks(this, 1), ConsentFailureListener()
        )
        if (ConsentState.consentInformation.a()) {
            // getAndSet on the shared flag lets the call below run at most once while the flag
            // stays true, even if onCreate runs again, for example after rotation.
            if (!ConsentState.consentRequested.getAndSet(true)) {
                zzej.c().d(this, null)
            }
        }
        // Each of the three ADMOB blocks checks the provider again. With any other provider none
        // of them runs, and onCreate does no ad setup.
        if (AdConfig.adProvider == "ADMOB") {
            val initListener = AdInitListener()
            zzej.c().d(this, initListener)
        }
        if (AdConfig.adProvider == "ADMOB") {
            AdInitializer.init(
                this,
                AdConfig.appId,
                AdConfig.keyword1,
                AdConfig.keyword2,
                AdConfig.keyword3,
                AdConfig.keyword4,
                AdConfig.keyword5
            )
        }
        // Starts a rewarded ad load with an empty request. Any exception thrown by the call is
        // printed and ignored, so onCreate carries on.
        if (AdConfig.adProvider == "ADMOB") {
            val rewardedAdUnitId = AdConfig.rewardedAdUnitId
            try {
                val requestBuilder = AdRequest.Builder()
                RewardedAd.b(this, rewardedAdUnitId, AdRequest(requestBuilder), RewardedAdListener())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Stored in the companion so closedialog, shareialog and ratedialog can hide it. It starts
        // hidden.
        exitLayout = findViewById(R.id.layExit)
        exitLayout.visibility = View.GONE
        // Titles line up by index with the fragments and with the tabs added below.
        tabTitles = arrayOf("Free Skins", "More App", "Privacy Policy")
        tabColors = intArrayOf(
            R.color.home, R.color.clock, R.color.folder, R.color.menu
        )
        fragments.add(RecentSkinsFragment())
        fragments.add(MoreFragment())
        fragments.add(PolicyFragment())
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = MainPagerAdapter(
            this,
            supportFragmentManager
        )
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.setupWithViewPager(viewPager)
        // Tab i uses tabTitles[i], and the colors come from tabColors at indices 0, 2 and 3.
        // selectTab(0) matches the pager's first page.
        tabController = TabManager(tabLayout).apply {
            addTab(tabTitles[0], R.drawable.baseline_catching_pokemon_24, tabColors[0])
            addTab(tabTitles[1], R.drawable.ic_baseline_apps_24, tabColors[2])
            addTab(tabTitles[2], R.drawable.ic_baseline_privacy_tip_24, tabColors[3])
            indicatorColor = Color.BLACK
            selectTab(0)
        }
        // TabManager receives the pager's page-change events from here on.
        viewPager.addOnPageChangeListener(tabController)
    }

    override fun onStart() {
        super.onStart()
        // Looks the layout up by id again to replace the reference that onStop cleared.
        tabController.tabLayout = findViewById(R.id.tabLayout)
    }

    override fun onStop() {
        super.onStop()
        // While the activity is stopped, the manager holds no layout.
        tabController.tabLayout = null
    }

    override fun onDestroy() {
        super.onDestroy()
        appUpdateManager.unregisterListener(updateListener)
    }

    /**
     * Builds a new dialog on every call. Since it is not cancelable, back presses and outside taps
     * do not dismiss it. With the ADMOB provider, a new banner is loaded into layAds2 and stored
     * in BannerHolder.adView, replacing any earlier one.
     */
    fun showExitDialog() {

        val dialog = Dialog(this, R.style.SheetDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_open)

        // Yes passes code 1 to MainClickListener and rate passes code 2. The close icon hands
        // ClickAction the dialog itself.
        dialog.findViewById<Button>(R.id.tbYes).setOnClickListener(MainClickListener(this, 1))
        val adSlot = dialog.findViewById<RelativeLayout>(R.id.layAds2)

        when (AdConfig.adProvider) {
            "ADMOB" -> {
                val bannerAdUnitId = AdConfig.bannerAdUnitId
                val k1 = AdConfig.keyword1
                val k2 = AdConfig.keyword2
                val k3 = AdConfig.keyword3
                val k4 = AdConfig.keyword4
                val k5 = AdConfig.keyword5
                val requestBuilder = AdRequest.Builder()
                // All five AdConfig keywords are added to the same request.
                requestBuilder.a(k1)
                requestBuilder.a(k2)
                requestBuilder.a(k3)
                requestBuilder.a(k4)
                requestBuilder.a(k5)
                val adRequest = AdRequest(requestBuilder)

                // The view is added to the slot before its size is set, and the request is only
                // loaded after both steps.
                BannerHolder.adView = AdView(this).apply {
                    adUnitId = bannerAdUnitId
                    adSlot.addView(this)
                    adSize = AdSize.j
                }
                BannerHolder.adView.a(adRequest)
                BannerHolder.adView.adListener =
                    AdOptionsListener(1)
            }
        }
        dialog.findViewById<Button>(R.id.tbRate).setOnClickListener(MainClickListener(this, 2))
        dialog.findViewById<ImageButton>(R.id.imgExit).setOnClickListener(ClickAction(this, 2, dialog))
        dialog.show()
    }

    fun showUpdateSnackbar() {

        // With LENGTH_INDEFINITE the snackbar stays until it is dismissed or replaced.
        // RestartAction receives code 0 and this activity.
        val snackbarActionText = "RESTART"
        // Snackbar.make walks up from drawer_layout to the CoordinatorLayout that holds it.
        val snackbar = Snackbar.make(
            findViewById(R.id.drawer_layout), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE
        )
        val clickListener = RestartAction(0, this)
        snackbar.setAction(snackbarActionText, clickListener)
        val color = resources.getColor(R.color.colorPrimary)
        snackbar.setActionTextColor(color)
        snackbar.show()

    }

    /**
     * closedialog, exitdialog, shareialog and ratedialog take a View so they fit the signature of
     * layout onClick handlers. The parameter is not read.
     */
    fun closedialog(v: View) {
        exitLayout.visibility = View.GONE
    }

    fun exitdialog(v: View) {
        // finishAffinity closes this task's activities, then exitProcess(0) ends the process at
        // once, so nothing after it runs.
        finishAffinity()
        exitProcess(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 17326 is handled. 1 matches the log text for a failed in-app update.
        // Any other result code is ignored.
        if (requestCode == 17326) when (resultCode) {
            RESULT_OK ->
                if (resultCode == RESULT_OK) {
                    return
                } else {
                    Toast.makeText(
                        this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG
                    ).show()
                    Log.d("RESULT_OK  :", "" + resultCode)
                }

            RESULT_CANCELED ->
                if (resultCode == RESULT_CANCELED) {
                    return
                } else {
                    Toast.makeText(
                        this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG
                    ).show()
                    Log.d("RESULT_CANCELED  :", "" + resultCode)
                }

            1 -> {
                if (resultCode == 1) {
                    return
                } else {
                    Toast.makeText(
                        this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG
                    ).show()
                    Log.d("RESULT_IN_APP_FAILED:", "" + resultCode)
                }
            }
        }
    }

    /**
     * Back always opens the exit dialog. The default back handling is never called, so back never
     * finishes the activity directly.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Shared by every instance of the activity, and each property throws if read before it is
     * first set.
     */
    companion object {
        /**
         * Set in onCreate or, below API 33 after a permission grant, in
         * onRequestPermissionsResult.
         */
        lateinit var minecraftDirectory: File

        lateinit var appDirectory: File

        /**
         * Holds the view from whichever MainActivity last ran onCreate.
         */
        lateinit var exitLayout: RelativeLayout
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 114, the one onCreate uses, is handled. On a grant, both folders are built the
        // same way as in onCreate.
        if (requestCode == 114) {
            // An empty grantResults, as happens when the request is interrupted, counts as a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val version = Build.VERSION.SDK_INT
                minecraftDirectory = File(
                    StringBuilder().append(
                        if (version >= Build.VERSION_CODES.R) Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS
                        ) else Environment.getExternalStorageDirectory()
                    )
                        .append(
                            if (version >= Build.VERSION_CODES.R) "/" + getString(R.string.app_name) else "/games/com.mojang/minecraftpe/"
                        ).toString()
                )
                if (!minecraftDirectory.exists()) {
                    minecraftDirectory.mkdirs()
                }
                // Below API 30 this gives <external root>/<app name>, the same as in onCreate.
                appDirectory = File(
                    if (version >= Build.VERSION_CODES.R) Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS
                    ).toString() + "/" + getString(
                        R.string.app_name
                    ) else Environment.getExternalStorageDirectory()
                        .toString() + "/" + getString(R.string.app_name)
                )
                if (!appDirectory.exists()) {
                    appDirectory.mkdirs()
                }
            } else {
                // On denial the folders stay uninitialized whatever the provider, and the method
                // simply ends.
                when (AdConfig.adProvider) {
                    "WORTISE", "ALIEN-V" -> return
                }
            }
        }
    }

    /**
     * Hides the exit layout and sends plain text made of the shareit string plus a store link.
     * startActivity throws if no app accepts the intent.
     */
    fun shareialog(view: View) {
        exitLayout.visibility = View.GONE
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT, resources.getString(R.string.shareit) + " https://play.google.com/store/apps/details?id=com.example.app"
        )
        shareIntent.type = "text/plain"
        startActivity(shareIntent)
    }

    /**
     * Opens the store page in a viewer, then hides the exit layout. This also throws if no app can
     * view the link.
     */
    fun ratedialog(view: View) {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=com.example.app"
            )
        )
        startActivity(intent)
        exitLayout.visibility = View.GONE
    }

}

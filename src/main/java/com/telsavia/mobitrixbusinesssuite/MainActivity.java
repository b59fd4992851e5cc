package com.telsavia.mobitrixbusinesssuite;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.telsavia.mobitrixbusinesssuite.common.AllPrintings;
import com.telsavia.mobitrixbusinesssuite.common.Api;
import com.telsavia.mobitrixbusinesssuite.common.GoogleMapFragment;
import com.telsavia.mobitrixbusinesssuite.model.TelsaviaAppDeviceData;
import com.telsavia.mobitrixbusinesssuite.model.UserToken;
import com.telsavia.mobitrixbusinesssuite.printer.PrinterActivity;
import com.telsavia.mobitrixbusinesssuite.retrofit.APIClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Owns the WebView and every native helper the page can reach; many fields below double as shared
 * state between lifecycle methods, WebView callbacks and bridge calls, so one method often reads
 * what another wrote.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    AlertDialog alertDialog;
    AlertDialog.Builder dialog;
    WebViewJavaScriptInterface webViewJavaScriptInterface;

    /**
     * Base address of the portal: isPortalUrl compares other links against its scheme, host and
     * port, and the API client, the notification page and the logout link are all built from it.
     */
    private static String webViewUrl = "https://portal.example";

    private static final String[] CAMERA_PERMISSION = {Manifest.permission.CAMERA};
    private static final String appUrl = "https://downloads.example/app.apk";

    /**
     * Set in onCreate so getInstance can hand the latest activity to code that holds no reference
     * to it.
     */
    private static MainActivity instance;

    /**
     * Reflects whether the top activity of the running task belongs to this package, as computed
     * in onResume and onPause.
     */
    protected static boolean isVisible;
    /**
     * Application context, assigned in basicInitialization; the menu handler and the version check
     * build CommunicationManager from it.
     */
    public static Context context;

    TextToSpeech tts;

    Bundle savedInstanceStateForWeb;

    @SuppressLint("NonConstantResourceId")

    DrawerLayout drawer;
    Intent intent;
    WebView webView;
    /**
     * File source requested by the page through disableFileChhoserfunction, compared
     * case-insensitively with "Camera", "Video" and "File"; while it holds "NA", onShowFileChooser
     * opens nothing.
     */
    String showHideCallFor = "NA";

    /**
     * basicInitialization sets it to the package versionName with the last update time appended.
     * checkForLatestVersion compares only its first four characters, and onPageFinished later
     * replaces it with the bare versionName.
     */
    String versionName = "";

    Handler messHandler;

    AllPrintings allPrintings;

    private ProgressBar webViewProgressBar;
    /**
     * Printer address read at start and by the print menu item; the print bridge methods read the
     * preference again instead of using this copy.
     */
    private String selectedDeviceAddress;

    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    MenuItem appUpdate, notification;

    /**
     * Set while an update dialog from appUpdateForDeviceMatched is open, so a second matching call
     * does not stack another dialog; both buttons clear it.
     */
    Boolean downloadStarted = false;

    // request code for the file chooser result
    private static int FCR = 2;
    /**
     * Time of the last back press that did not exit, in milliseconds; its start value of 0 keeps
     * the very first press from counting as the second of a pair.
     */
    Long pressedTime = 0l;
    /**
     * Public Downloads folder path, filled in basicInitialization; every file the page hands over
     * is written under it.
     */
    String downloadAppLoc = "";
    /**
     * Set true just before device data is posted so later page loads skip it; saveDeviceData sets
     * it false again on a 500 answer, so the next finished page retries.
     */
    Boolean deviceDataSaved = false;
    final Activity activity = this;

    private String retValue = "";

    /**
     * Last access decision the server returned in saveDeviceData.
     */
    Boolean appPermitted = false;

    TelsaviaAppDeviceData telsaviaAppDeviceData;
    Api apiInterface;
    String deviceId;

    // for qRcode scan
    boolean QRCODE_REQUEST = false;

    // for file upload
    private ValueCallback<Uri[]> mFilePathCallback;
    private static final int CAMERA_REQUEST_CODE = 10;
    /**
     * Set to 991 when the WebView file chooser opens (109 for the video source); onActivityResult
     * answers the file callback only while it holds 991.
     */
    int requestCodes = 0;

    View mView;
    LinearLayout customdialog;
    ImageButton btn_camera;
    ImageButton btn_video;
    ImageButton btn_localstorage;

    private Integer NoOfNot = 0;
    private Boolean locPer = false, phonenoPer = false, audioPer = false, storagePer = false,
            bluetPer = false, cameraPer = false, notPer = false;
    private Boolean loadedPrivacyPolicy = false;
    private String mobileNo;

    private boolean checkGPS = false;
    private boolean checkNetwork = false;
    LocationManager locationManager;
    LocationTrack locationTrack;
    PowerManager.WakeLock wakeLock;
    ScheduledExecutorService tokenScheduler;

    /**
     * True once the server answered the token registration; getUserIdAndLoc resets it so a new
     * user or location is registered again.
     */
    private Boolean userTokenDataSaved = false;

    Handler handler;
    Runnable runnable;
    /**
     * Delay for the order-forwarding loop: 0 for its first posts, then 5000 ms from the end of the
     * first run.
     */
    Integer delay = 0;
    /**
     * begin marks when a location was last forwarded to the page; onLocationChanged sets end to
     * now and dt to the whole seconds between them.
     */
    long begin, end, dt;

    /**
     * The order here matters: initializeWebView must run before basicInitialization, which
     * attaches the download listener to webView and creates the preferences and editor that
     * allPermissions, handleIntent's page and the token scheduler rely on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceStateForWeb) {
        super.onCreate(savedInstanceStateForWeb);
        setContentView(R.layout.activity_main);
        // Shows a non-cancelable prompt to open location settings when the GPS provider is off;
        // the rest of startup continues behind the dialog.
        turnGPSOn();
        instance = this;

        // Opens the first 15-second window that onLocationChanged waits out before sending a
        // location to the page.
        begin = System.currentTimeMillis();

        drawer = findViewById(R.id.drawer_layout);

        this.savedInstanceStateForWeb = savedInstanceStateForWeb;

        initializeWebView();

        basicInitialization();

        createNotificationChannel();

        // The version check runs once per created activity, 30 seconds after start, off a
        // main-thread Handler.
        Handler checkVersion = new Handler();
        checkVersion.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkForLatestVersion();
            }
        }, 30000);

        // With all permissions granted, a saved bundle restores the WebView's history and current
        // page, and otherwise the portal start page loads; without them nothing is loaded here and
        // the permission screen opens.
        if (allPermissions()) {
            Log.i("RRRRRR", "RRRRRRRRR1 : " + savedInstanceStateForWeb);
            if (savedInstanceStateForWeb != null) {
                // Restore previous state using saved instance state bundle
                webView.restoreState(savedInstanceStateForWeb);
            } else {
                // Initialize and load web page with URL
                webView.loadUrl(webViewUrl);
            }
        } else {
            startActivity(new Intent(getApplicationContext(), PermissionActivity.class));
        }

        // Starts token registration: the first attempt 30 seconds from now, then every 30 minutes.
        runInEvery30Minutes();

        // The intent that started the activity may name a page to open; handleIntent applies the
        // portal check to it.
        handleIntent(getIntent());
    }

    /**
     * With the activity already running, the new intent replaces the stored one so later getIntent
     * calls see it, and its url_to_load is applied at once.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Loads the url_to_load extra only when it is non-empty and on the portal's scheme, host and
     * port; any other value is ignored without a message.
     */
    private void handleIntent(Intent intent) {
        String urlToLoad = intent.getStringExtra("url_to_load");
        if (urlToLoad != null && !urlToLoad.isEmpty() && isPortalUrl(urlToLoad)) {
            Log.d("MainActivity", "Loading URL: " + urlToLoad);
            webView.loadUrl(urlToLoad);
        }
    }

    /**
     * Compares scheme and host case-insensitively and the port exactly with webViewUrl.
     * Uri.getPort returns -1 when no port is written, so an https link to the same host without a
     * port matches, while http, another host, or an explicit port such as 443 or 8443 does not.
     */
    private static boolean isPortalUrl(String url) {
        Uri base = Uri.parse(webViewUrl);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /** The file of this name in Downloads; a name that would lead out of the folder is refused. */
    private File fileInDownloads(String name) throws IOException {
        // Example: "invoice.pdf" resolves inside Downloads and is returned, while "../x.pdf"
        // resolves to its parent and is refused. Appending the separator to the folder path keeps
        // a sibling such as "../Download2/x.pdf" from passing the prefix test.
        File file = new File(downloadAppLoc, name);
        if (!file.getCanonicalPath().startsWith(new File(downloadAppLoc).getCanonicalPath() + File.separator)) {
            throw new IOException("File name leaves the downloads folder: " + name);
        }
        return file;
    }

    /**
     * Registers the push token for the current user and location with the server, at most once per
     * userTokenDataSaved reset; the scheduler thread and getUserIdAndLoc both call it.
     */
    public void saveUserToken() {
        // Returns without a call until deviceId (written in onPageFinished), Token (from
        // Firebase), userId and loc (both from the page) have all been stored.
        if (preferences.getString("deviceId", "NA") == "NA" || preferences.getString("Token", "NA") == "NA"
                || preferences.getString("userId", "NA") == "NA" || preferences.getString("loc", "NA") == "NA") {
            return;
        }
        if (!userTokenDataSaved) {
            UserToken userToken = new UserToken();
            userToken.setApplicationName("MBS");
            userToken.setDeviceId(preferences.getString("deviceId", "NA"));
            userToken.setStatus("Yes");
            userToken.setToken(preferences.getString("Token", "NA"));
            userToken.setLocCusId(preferences.getString("userId", "NA"));
            // loc must hold a decimal integer; a non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            userToken.setLocId(Integer.valueOf(preferences.getString("loc", "0")));
            userToken.setDeviceType("Mob");
            Log.i("You Called Token", "User Token Before Save : " + userToken.toString());
            // The call is asynchronous: any HTTP answer, whatever its status, sets the saved flag,
            // while a network failure leaves it false so the next scheduled run tries again.
            apiInterface.saveUserToken(userToken).enqueue(new Callback<UserToken>() {
                @Override
                public void onResponse(Call<UserToken> call, Response<UserToken> response) {
                    Log.i("You Called Token", "User Token Data Saved");
                    userTokenDataSaved = true;
                }

                @Override
                public void onFailure(Call<UserToken> call, Throwable t) {
                    Log.i("You Called Token", "User Token Data Saved Error");
                }
            });
        }
    }

    /**
     * Schedules saveUserToken on a pool thread; the task only reads preferences and enqueues a
     * Retrofit call, so it touches no views.
     */
    public void runInEvery30Minutes() {
        tokenScheduler = Executors.newScheduledThreadPool(5);
        // Initial delay 30 s, then a period of 30 × 60 = 1800 s; at a fixed rate, a run that
        // outlasts its period delays the next one instead of overlapping it.
        tokenScheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                Log.i("You Called Token", "Called Me Now With userId & Loc " + preferences.getString("userId", "NA") + "===" + preferences.getString("loc", "NA"));
                saveUserToken();
            }
        }, 30, 30 * 60, TimeUnit.SECONDS);
    }

    /**
     * Returns the most recently created activity, or null before the first onCreate.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Records "Resume" in preferences, recomputes isVisible and restarts the order-forwarding
     * loop.
     */
    @Override
    public void onResume() {
        super.onResume();

        setVisible(true);

        Log.i("App Position", "On Resume : " + isVisible);

        editor.putString("AppPosition", "Resume").commit();

        // getRunningTasks(1) yields at most the top task; an empty list leaves isVisible
        // unchanged.
        ActivityManager am = (ActivityManager) MainActivity.this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (!taskInfo.isEmpty()) {
            ComponentName topActivity = taskInfo.get(0).topActivity;
            if (!topActivity.getPackageName().equals(MainActivity.this.getPackageName())) {
                isVisible = false;
            } else {
                isVisible = true;
            }
        }

        resumeAsAndWhen();

    }

    /**
     * Runs a main-thread loop that checks APIClient's web-order flag. When the flag is set, it
     * clears it and passes the title, body and messageData stored in preferences to the page's
     * pushedOrderData. The flag is cleared before forwarding, so each set flag is delivered once.
     */
    void resumeAsAndWhen() {

        Log.i("You Called", "Called Me Now");

        runnable = new Runnable() {
            @Override
            public void run() {
                if (APIClient.isIsWebOrder()) {
                    Log.i("You Called", "Called Me Now1");
                    APIClient.setIsWebOrder(false);
                    if (webViewJavaScriptInterface != null) {
                        Log.i("You Called", "Called Me Now2");
                        String title = preferences.getString("title", "NA");
                        String body = preferences.getString("body", "NA");
                        String messageData = preferences.getString("messageData", "NA");
                        Log.i("You Called", "Called Me Now3");
                        webViewJavaScriptInterface.pushedOrderData(title, body, messageData);
                        Log.i("You Called", "Called Me Now4");
                    }
                }
                // The repost uses delay before it is updated: on the first run delay is still 0,
                // so the loop runs again at once, then every 5000 ms. Each repost takes whatever
                // Runnable the field holds at that moment.
                handler.postDelayed(runnable, delay);
                delay = 5000;
            }
        };
        handler.postDelayed(runnable, delay);

    }

    /**
     * Sets up everything that does not need a loaded page: preferences and their per-start resets,
     * the API client, the bridge object, the drawer menu, location tracking, downloads, the wake
     * lock, text-to-speech and the push token.
     */
    private void basicInitialization() {
        webViewProgressBar = findViewById(R.id.progress_bar);


        allPrintings = new AllPrintings(getApplicationContext());

        FirebaseApp.initializeApp(this);

        handler = new Handler();
        messHandler = new Handler();

        // Block screenshots and screen recording of the app content
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // The API base is the portal address itself, so API calls go to the same host the WebView
        // shows.
        apiInterface = APIClient.getClient(webViewUrl).create(Api.class);

        PackageManager manager = this.getPackageManager();
        if (manager != null) {

            try {
                // versionName and lastUpdateTime are joined as text, for example "2.10" followed
                // by the digits of the update time in milliseconds; checkForLatestVersion later
                // keeps only "2.10".
                PackageInfo info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);
                versionName = info.versionName + info.lastUpdateTime;
            } catch (Exception e) {
            }
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        editor = preferences.edit();

        // These keys are reset on every start, so beep, read-out and notification counters from an
        // earlier run do not carry over.
        editor.putString("manageBeepAndTextList", "").commit();
        editor.putInt("NoOfNotification", 0).commit();
        editor.putString("beep", "No").commit();
        editor.putString("readMessage", "No").commit();

        // Initialise JS interface for web-view
        webViewJavaScriptInterface = new WebViewJavaScriptInterface(getApplicationContext());


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.bringToFront();
        navigationView.setNavigationItemSelectedListener(this);

        context = this.getApplicationContext();

        selectedDeviceAddress = preferences.getString("PrinterAddress", "NA");

        Menu menuNav = navigationView.getMenu();

        appUpdate = menuNav.findItem(R.id.appUpdate);
        notification = menuNav.findItem(R.id.notifications);

        Log.i("FCM Notifi", "FCM Notif" + preferences.getString("fcmMessages", "NA"));
        // The notifications item shows only once a push message has been stored under fcmMessages.
        if (preferences.getString("fcmMessages", "NA").equalsIgnoreCase("NA")) {
            notification.setVisible(false);
        } else {
            notification.setVisible(true);
        }

        // "update" becomes "Yes" when the user declines the update dialog in
        // appUpdateForDeviceMatched, which makes the manual update item visible from the next
        // start.
        if (preferences.getString("update", "No").equalsIgnoreCase("Yes")) {
            appUpdate.setVisible(true);
        } else {
            appUpdate.setVisible(false);
        }

        View headerView = navigationView.getHeaderView(0);

        TextView versionText = headerView.findViewById(R.id.version);

        // The drawer header shows the installed versionName and its last update time; a
        // NameNotFoundException for the app's own package ends startup with a RuntimeException.
        try {
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");
            versionText.setText("Ver. : " + getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + " ("
                    + df.format(getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime) + ")");
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }


        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Constructing LocationTrack immediately registers GPS and network updates with zero time
        // and distance thresholds; they arrive on this thread's looper and reach the page through
        // onLocationChanged.
        locationTrack = new LocationTrack(MainActivity.this);


        // showPage starts each run as false; allPermissions sets it true when it declines, and the
        // permission menu item sets it true before opening the permission screen.
        editor.putBoolean("showPage", false).commit();

        // Initialises a Download Manager variable
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // Remove the previously downloaded file, if its id was stored
        if (!preferences.getString("lastFileId", "NA").equalsIgnoreCase("NA")) {
            try {
                // lastFileId must parse as a long; a bad id or a download that no longer exists
                // falls into the empty catch, so cleanup never stops startup.
                Long lastFileId = Long.valueOf(preferences.getString("lastFileId", "0"));
                Log.d("Deleting", "Deleting Last File With ID =" + lastFileId + "====" + downloadManager.getUriForDownloadedFile(lastFileId).getPath());
                downloadManager.remove(lastFileId);
            } catch (Exception e) {
            }
        }
        Log.d("And SDK", "And SDK =" + Build.VERSION.SDK_INT);
        // The shared Downloads folder; the bridge download methods and the base64 savers write
        // there.
        downloadAppLoc = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PowerManager powerManager = (PowerManager) this.getSystemService(POWER_SERVICE);
        // The screen-dim wake lock, together with FLAG_KEEP_SCREEN_ON, keeps the display on while
        // the activity exists; onDestroy releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "MyApp::MyWakelockTag");
        wakeLock.acquire();

        // The dialog with camera, video and storage buttons is inflated and built once here;
        // nothing in this method shows it.
        mView = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        btn_camera = mView.findViewById(R.id.camera);
        btn_video = mView.findViewById(R.id.video);
        btn_localstorage = mView.findViewById(R.id.localstorage);
        btn_cancel = mView.findViewById(R.id.btn_cancel);
        customdialog = findViewById(R.id.customdialog);

        dialog = new AlertDialog.Builder(this);
        dialog.setView(mView);
        alertDialog = dialog.create();

        TextView installedOn = drawer.findViewById(R.id.installedOn);

        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);

        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        long firstInstallMilis = packageInfo.firstInstallTime;
        Date date = new Date(firstInstallMilis);
        installedOn.setText("Installed on : " + new SimpleDateFormat("dd-MM-yyyy hh:mm:ss").format(date));

        // Every download the WebView starts is treated as a base64 data URL and written by
        // createAndSaveFileFromBase64Url; any exception, such as a URL without ';', is logged and
        // the download dropped.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Log.i("tag", url + ",mimetype=" + mimetype + ",contentLength" + contentLength);
                try {
                    createAndSaveFileFromBase64Url(url);
                } catch (Exception e) {
                    Log.i("File Error", "File Error" + e.getLocalizedMessage());
                }

            }
        });

        // Engine setup is asynchronous: settings apply only when onInit reports success, and
        // textToSpeechData speaks through this same object.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // English at half pitch and normal rate, then a fixed voice; a missing or
                    // unsupported language is only logged.
                    int result = tts.setLanguage(Locale.ENGLISH);
                    tts.setPitch(Float.parseFloat("0.5"));
                    tts.setSpeechRate(1f);
                    Voice voice = new Voice("it-it-x-kda#male_2-local", Locale.getDefault(), 1, 1, false, null);
                    tts.setVoice(voice);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "Lenguage not supported");
                    }
                } else {
                    Log.e("TTS", "Initialization failed");
                }
            }
        });

        // The push token arrives asynchronously and is stored as "Token", which saveUserToken and
        // the device record in onPageFinished read.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                        return;
                    }
                    // Get new FCM Token
                    String token = task.getResult();
                    Log.d("FCM TOKEN GEN", "FCM token received");
                    editor.putString("Token", token).commit();
                });
    }

    /**
     * Rebuilds the permission flags from the package's requested permissions and their granted
     * bits, stores them as preferences and asks for the notification permissions. It returns true
     * only when location, storage, Bluetooth, audio, camera and phone are all granted and the
     * "userConsent" preference is true, storing the device's line number on the way. In every
     * other case it opens the permission screen and returns false.
     */
    private Boolean allPermissions() {

        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_PERMISSIONS);
            // The checks use contains on the permission name, and the flags are only ever set to
            // true here, so a flag stays true for the rest of this instance once seen granted.
            for (int i = 0; i < pi.requestedPermissions.length; i++) {
                if ((pi.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                    if (pi.requestedPermissions[i].contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        locPer = true;
                    }
                    if (pi.requestedPermissions[i].contains(Manifest.permission.READ_EXTERNAL_STORAGE) || pi.requestedPermissions[i].contains(Manifest.permission.READ_MEDIA_IMAGES) || pi.requestedPermissions[i].contains(Manifest.permission.READ_MEDIA_VIDEO)) {
                        storagePer = true;
                    }
                    // On Android 11 and older the legacy BLUETOOTH permission sets bluetPer; newer
                    // versions need BLUETOOTH_CONNECT. Both branches switch on the default adapter
                    // for each granted permission in the list.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) { // Android 11 and older
                        if (pi.requestedPermissions[i].contains(Manifest.permission.BLUETOOTH)) {
                            bluetPer = true;
                        }
                        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (!mBluetoothAdapter.isEnabled()) {
                            ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
                        }
                        mBluetoothAdapter.enable();

                    } else {
                        if (pi.requestedPermissions[i].contains(Manifest.permission.BLUETOOTH_CONNECT)) {
                            bluetPer = true;
                        }
                        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (!mBluetoothAdapter.isEnabled()) {
                            mBluetoothAdapter.enable();
                        }
                    }
                    if (pi.requestedPermissions[i].contains(Manifest.permission.RECORD_AUDIO)) {
                        audioPer = true;
                    }
                    if (pi.requestedPermissions[i].contains(Manifest.permission.CAMERA)) {
                        cameraPer = true;
                    }
                    if (pi.requestedPermissions[i].contains(Manifest.permission.READ_PHONE_STATE) || pi.requestedPermissions[i].contains(Manifest.permission.READ_PHONE_NUMBERS)) {
                        phonenoPer = true;
                    }
                }
            }
            // Each flag is written under its own key with commit, so the values are on disk when
            // this method moves on.
            editor.putBoolean("Location", locPer).commit();
            editor.putBoolean("Storage", storagePer).commit();
            editor.putBoolean("Bluetooth", bluetPer).commit();
            editor.putBoolean("CameraVideo", cameraPer).commit();
            editor.putBoolean("Notification", notPer).commit();
            editor.putBoolean("AudioMicrophone", audioPer).commit();
            editor.putBoolean("PhoneNo", phonenoPer).commit();

            // -1 is PackageManager.PERMISSION_DENIED; both requests share request code 123.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == -1) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 123);
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NOTIFICATION_POLICY) == -1) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_NOTIFICATION_POLICY}, 123);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (locPer)
            editor.putBoolean("userConcent", true).commit();

        Log.i("Perm", "Permission: U=" + preferences.getBoolean("userConcent", false)
                + ", L=" + locPer + ", S=" + storagePer + ", B=" + bluetPer + ", C=" + cameraPer + ", A=" + audioPer + " , P=" + phonenoPer);
        // The gate needs all six flags plus the stored consent; failing it opens the permission
        // screen, so onCreate then loads no page.
        if (locPer
                && storagePer && bluetPer && audioPer && cameraPer && phonenoPer && preferences.getBoolean("userConsent", false)) {
            Log.i("TAG===", "Loc=" + locPer + ", Came" + cameraPer + ", Aud=" + audioPer + ", Blu=" + bluetPer + ", Storage=" + storagePer + " , Phone=" + phonenoPer + " & " + "GPS=" + checkGPS);
            if (locPer && cameraPer && audioPer && bluetPer && storagePer && phonenoPer && preferences.getBoolean("userConsent", false)) {
                loadedPrivacyPolicy = false;
                Log.i("TAG11===", "Loc=");

                TelephonyManager tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                    phonenoPer = true;

                // keep only the last 10 digits of the line number
                mobileNo = tMgr.getLine1Number();
                // Example: "+11234567890" has 12 characters, so substring(2, 12) keeps
                // "1234567890"; numbers of 10 characters or fewer are stored unchanged, and a null
                // number is stored as null.
                if (mobileNo != null) {
                    if (mobileNo.length() > 10) {
                        mobileNo = mobileNo.substring(mobileNo.length() - 10, mobileNo.length());
                    }
                }
                editor.putString("mobileNo", mobileNo).commit();
                Log.i("TEL", "TEL12==" + mobileNo);

                return true;
            } else {
                Log.i("TAG12===", "Loc=");
                editor.putBoolean("showPage", true).commit();
                return false;
            }
        } else {
            startActivity(new Intent(getApplicationContext(), PermissionActivity.class));
            return false;
        }
    }

    /**
     * Handles drawer items by id, then closes the drawer and consumes the event; each item has one
     * id, so one branch runs per tap.
     */
    @SuppressLint("ShowToast")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Wipes web storage, cookies and the app data folder, then relaunches this activity.
        if (id == R.id.clearCache) {
            clearBrowserCache();
        }
        if (id == R.id.permission) {
            editor.putBoolean("showPage", true).commit();
            startActivity(new Intent(getApplicationContext(), PermissionActivity.class));
        }
        // Downloads the package at appUrl through CommunicationManager; its checked exceptions are
        // rethrown as RuntimeException.
        if (id == R.id.appUpdate) {
            try {
                new CommunicationManager(context).DownloadApp(appUrl);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        if (id == R.id.notifications) {
            try {
                // A current URL containing "login" means no session, so only a toast appears; any
                // exception here, including a null URL before the first load, is rethrown as
                // RuntimeException.
                if (webView.getUrl().contains("login")) {
                    Toast.makeText(getApplicationContext(), "Login to view notifications", Toast.LENGTH_LONG).show();
                } else {
                    webView.loadUrl(webViewUrl + "/message-center/messaging/view-notification");
                }
                Log.i("FCM", "FCM URL" + webView.getUrl());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        if (id == R.id.printsetup) {
            startActivity(new Intent(getApplicationContext(), PrinterActivity.class));
        }
        // Reprints the last printed item, which needs both printType and printWhat stored; without
        // a stored printer address the printer setup screen opens instead.
        if (id == R.id.print) {
            Log.i("PRINTER", "PRINTER123=" + preferences.getString("PrinterAddress", "NA"));
            if ("NA" != preferences.getString("PrinterAddress", "NA")) {
                selectedDeviceAddress = preferences.getString("PrinterAddress", "NA");
                String printType = preferences.getString("printType", "NA");
                String printWhat = preferences.getString("printWhat", "NA");
                Log.i("PRINTER", "PRINTER123==" + printType + "====" + printWhat + "=====" + preferences.getString("PrinterAddress", "NA"));
                if (printType != "NA" && printWhat != "NA") {
                    try {
                        allPrintings.printTheLastContent(printType, printWhat);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Nothing to print ", Toast.LENGTH_SHORT).show();
                }
            } else {
                startActivity(new Intent(getApplicationContext(), PrinterActivity.class));
            }
        }

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Configures the one WebView: JavaScript, DOM storage, file and content access, cookies
     * including third-party ones, geolocation, multiple windows, the "app" bridge and the chrome
     * client for pop-ups, permissions and file picking. Any exception during setup is swallowed,
     * so the WebView keeps whatever settings were applied before it.
     */
    @SuppressLint("CheckResult")
    public void initializeWebView() {

        try {

            webView = findViewById(R.id.mainwebview);
            // MyWebViewClient decides which links stay in the WebView and drives the progress bar
            // and device registration when pages finish.
            webView.setWebViewClient(new MyWebViewClient(this));
            webView.clearCache(false);


            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false);
            webView.getSettings().setLightTouchEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // The page sees this fixed mobile Chrome user agent instead of the WebView's default
            // one.
            webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10; Pixel 4) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Mobile Safari/537.36");
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
            webView.requestFocusFromTouch();
            webView.getSettings().setAllowFileAccess(true);

            // fall back to the cache when offline
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            // The cache mode is chosen once at setup: LOAD_CACHE_ELSE_NETWORK if offline at that
            // moment; it is not switched back when a connection returns.
            if (!isInternetOn(
                    getApplicationContext())) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }


            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Third-party cookies are enabled per WebView; the global setAcceptCookie alone does
            // not cover them.
            cookieManager.setAcceptThirdPartyCookies(webView, true);


            webView.getSettings().setGeolocationEnabled(true);

            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);

            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);

            //Make sure UniversalAccess and AllowContentAccess are set to allow
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);


            webView.getSettings().setSupportMultipleWindows(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(false);
            webView.setScrollbarFadingEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setSupportMultipleWindows(true);
            // The page reaches this object as window.app; this instance holds the activity as its
            // context, unlike the field instance built in basicInitialization with the application
            // context.
            webView.addJavascriptInterface(new WebViewJavaScriptInterface(this), "app");



            // Turn on mixed content
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);


            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);


            webView.evaluateJavascript("window.openDrawer();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    Log.i("MyApp", "MyApp:" + retValue);
                }
            });


            // The chrome client handles pop-up windows, page permission requests, geolocation
            // prompts and the file chooser.
            webView.setWebChromeClient(new WebChromeClient() {

                public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {

                    return super.onJsAlert(view, url, message, result);
                }

                @Override
                public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                    // A pop-up becomes a child WebView added inside the main one and handed back
                    // through the transport message. Its own client loads every link in place, so
                    // pop-ups bypass MyWebViewClient's routing.
                    WebView newWebView = new WebView(MainActivity.this);
                    newWebView.getSettings().setJavaScriptEnabled(true);
                    newWebView.getSettings().setSupportZoom(false);

                    newWebView.getSettings().setBuiltInZoomControls(true);
                    newWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                    newWebView.getSettings().setSupportMultipleWindows(true);

                    view.addView(newWebView);
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(newWebView);
                    resultMsg.sendToTarget();
                    newWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                    newWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            if (view != null) {
                                Log.i("TAA", "URLLLLLLLLL" + view.getUrl());
                            }
                            return true;
                        }
                    });

                    return true;
                }

                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onPermissionRequest(PermissionRequest request) {
                    // Only a video-capture request is handled: it asks for the runtime camera
                    // permission with code 1001 and grants the resource to the page in the same
                    // step; the loop stops at the first match.
                    String[] requestedResources = request.getResources();
                    for (String resource : requestedResources) {
                        if (resource.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                            // Request permission to use the camera
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1001);
                            // Grant permission to the requested resource
                            request.grant(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE});
                            break;
                        }
                    }
                }

                public void onGeolocationPermissionsShowPrompt(String origin,
                                                               GeolocationPermissions.Callback callback) {
                    // Geolocation is allowed only for origins that pass isPortalUrl, and because
                    // retain is false the decision is asked again on the next request.
                    callback.invoke(origin, isPortalUrl(origin), false);
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    Log.i("Show Hide Call", "Show Hide Call2= " + showHideCallFor);

                    Toast.makeText(getApplicationContext(), "Please wait a while..", Toast.LENGTH_LONG).show();
                    try {
                        Thread.sleep(3000);
                    } catch (Exception e) {
                    }

                    // 991 tells onActivityResult that a WebView file callback is waiting for an
                    // answer.
                    requestCodes = 991;

                    // The WebView expects every callback to be answered; one still pending from an
                    // earlier chooser is answered with null, meaning cancelled, before the new one
                    // is stored.
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                    }
                    mFilePathCallback = filePathCallback;

                    // the web page chooses the source via disableFileChhoserfunction()
                    if (showHideCallFor.equalsIgnoreCase("Camera")) {

                        // Without camera permission only the request is made here, and the stored
                        // callback stays pending.
                        if (hasCameraPermission()) {
                            enableStillCamera();
                        } else {
                            requestPermission();
                        }

                    } else if (showHideCallFor.equalsIgnoreCase("Video")) {


                        requestCodes = 109;
                        if (hasCameraPermission()) {
                            enableVideoCamera();
                        } else {
                            requestPermission();
                        }

                    } else if (showHideCallFor.equalsIgnoreCase("File")) {

                        // FCR becomes 3, the request code for the content picker; onActivityResult
                        // matches it to turn the picked URI into a file path.
                        FCR = 3;
                        Intent i = new Intent();
                        i.setType("*/*");
                        i.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(i, "Select Picture"), FCR);

                    } else {
                        // For any other value only a log line is written; the stored callback
                        // stays until the next chooser call answers it with null.
                        Log.i("Show Hide Call ", "File Selection Error");
                    }
                    return true;
                }
            });

            if (savedInstanceStateForWeb != null) {
                Log.i("Restore Instance", "Restore Instance21==" + savedInstanceStateForWeb.toString().length());
                // Restore previous state using saved instance state bundle
                webView.restoreState(savedInstanceStateForWeb);
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * True only when an active network exists and carries Wi-Fi, cellular, Ethernet or Bluetooth
     * transport; it checks the transport, not whether the internet can actually be reached.
     */
    public static boolean isInternetOn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        if (network == null) return false;
        NetworkCapabilities actNw = cm.getNetworkCapabilities(network);
        return actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
    }

    /**
     * Registers the notification channel on every create; the channel id comes from the
     * default_notification_channel_id string resource.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel used for FCM messages
        @SuppressLint("ObsoleteSdkInt") int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id), "FCM", importance);
        channel.setDescription("FCM Channel");
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Records "Pause" and recomputes isVisible the same way as onResume; if another app's activity
     * is already on top, isVisible turns false.
     */
    @Override
    protected void onPause() {
        super.onPause();
        setVisible(false);

        ActivityManager am = (ActivityManager) MainActivity.this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (!taskInfo.isEmpty()) {
            ComponentName topActivity = taskInfo.get(0).topActivity;
            if (!topActivity.getPackageName().equals(MainActivity.this.getPackageName())) {
                isVisible = false;
            } else {
                isVisible = true;
            }
        }

        Log.d("App Position", "In Fore Ground : " + isVisible);

        editor.putString("AppPosition", "Pause").commit();
    }

    /**
     * Stops location updates, releases the wake lock taken in basicInitialization and stops the
     * token scheduler, then records the Destroy position.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationTrack.stopListener();
        wakeLock.release();
        tokenScheduler.shutdownNow();
        editor.putString("AppPosition", "Destroy").commit();
        Log.d("App Position", "onDestroy : " + isVisible);
    }

    /**
     * Back walks the WebView history, except on the sign-in page path tested here; otherwise two
     * presses within 2 seconds finish the activity. Example: presses at 10,000 ms and 11,500 ms
     * exit because 10,000 + 2,000 > 11,500, while a second press at 12,500 ms only restarts the
     * window.
     */
    @Override
    public void onBackPressed() {

        if (webView.canGoBack() && !webView.getUrl().contains("/okta-login")) {
            Toast.makeText(getBaseContext(), "Sign out before close", Toast.LENGTH_LONG).show();
            webView.goBack();
        } else {
            Log.i("Back Pressed", "Back Pressed");
            // a second back press within 2 seconds closes the app
            if (pressedTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
                finish();
            }
            pressedTime = System.currentTimeMillis();

        }

    }

    /**
     * KEYCODE_HOME is consumed whenever it reaches the activity; every other key gets the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Log.i("TEST", "Home Button");
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Clears every kind of web state (HTTP cache, DOM and database storage, cookies, form data,
     * history and SSL choices), the named app database and the app data folder. It then relaunches
     * MainActivity on top and, if allPermissions passes, loads the portal again.
     */
    private void clearBrowserCache() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);
        // The cache mode is set to LOAD_CACHE_ELSE_NETWORK right after the clear; with the cache
        // empty, pages still come from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        webView.clearCache(false);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();

        deleteDatabase("telsavia");
        clearApplicationData();

        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        if (allPermissions()) {
            // Initialize and load web page with URL
            webView.loadUrl(webViewUrl);
        }
    }

    /**
     * Walks the app's data folder, the parent of the cache folder, and passes every entry except
     * lib to deleteFile, for example cache, databases, shared_prefs and the WebView folders.
     */
    public void clearApplicationData() {
        File cacheDirectory = getCacheDir();
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                if (!fileName.equals("lib")) {
                    deleteFile(new File(applicationDirectory, fileName));
                }
            }
        }
    }

    /**
     * Set in basicInitialization and used there to remove the previously downloaded file.
     */
    DownloadManager downloadManager;

    /**
     * Runs the same permission scan as allPermissions. If showPage is false and all six flags
     * hold, it restarts MainActivity in a fresh task instead of returning a result. Failing the
     * final gate opens the permission screen.
     */
    private void checkPermissionsAndLoadUrl() {
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_PERMISSIONS);
            for (int i = 0; i < pi.requestedPermissions.length; i++) {
                if ((pi.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {

                    if (pi.requestedPermissions[i].contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        locPer = true;
                    }
                    if (pi.requestedPermissions[i].contains(Manifest.permission.READ_EXTERNAL_STORAGE) || pi.requestedPermissions[i].contains(Manifest.permission.READ_MEDIA_IMAGES) || pi.requestedPermissions[i].contains(Manifest.permission.READ_MEDIA_VIDEO)) {
                        storagePer = true;
                    }
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) { // Android 11 and older
                        if (pi.requestedPermissions[i].contains(Manifest.permission.BLUETOOTH)) {
                            bluetPer = true;
                        }
                        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
                        if (!mBluetoothAdapter.isEnabled()) {
                            mBluetoothAdapter.enable();
                        }
                    } else {
                        if (pi.requestedPermissions[i].contains(Manifest.permission.BLUETOOTH_CONNECT)) {
                            bluetPer = true;
                        }
                        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
                        if (!mBluetoothAdapter.isEnabled()) {
                            mBluetoothAdapter.enable();
                        }
                    }
                    if (pi.requestedPermissions[i].contains(Manifest.permission.RECORD_AUDIO)) {
                        audioPer = true;
                    }
                    if (pi.requestedPermissions[i].contains(Manifest.permission.CAMERA)) {
                        cameraPer = true;
                    }
                    if (pi.requestedPermissions[i].contains(Manifest.permission.READ_PHONE_STATE) || pi.requestedPermissions[i].contains(Manifest.permission.READ_PHONE_NUMBERS)) {
                        phonenoPer = true;
                    }
                }
            }

            editor.putBoolean("Location", locPer).commit();
            editor.putBoolean("Storage", storagePer).commit();
            editor.putBoolean("Bluetooth", bluetPer).commit();
            editor.putBoolean("CameraVideo", cameraPer).commit();
            editor.putBoolean("Notification", notPer).commit();
            editor.putBoolean("AudioMicrophone", audioPer).commit();
            editor.putBoolean("PhoneNo", phonenoPer).commit();

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == -1) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 123);
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NOTIFICATION_POLICY) == -1) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_NOTIFICATION_POLICY}, 123);
            }

            // showPage defaults to true when absent, so the restart needs showPage stored as
            // false, as basicInitialization does.
            if (!preferences.getBoolean("showPage", true) && locPer && storagePer && bluetPer && audioPer && cameraPer && phonenoPer) {
                editor.putBoolean("showPage", false).commit();
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // CLEAR_TASK together with NEW_TASK removes the existing task, so the relaunched
                // activity starts with a fresh onCreate.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (locPer)
            editor.putBoolean("userConcent", true).commit();

        Log.i("Perm", "Permission: U=" + preferences.getBoolean("userConcent", false)
                + ", L=" + locPer + ", S=" + storagePer + ", B=" + bluetPer + ", C=" + cameraPer + ", A=" + audioPer + " , P=" + phonenoPer);
        if (locPer
                && storagePer && bluetPer && audioPer && cameraPer && phonenoPer && preferences.getBoolean("userConsent", false)) {
            Log.i("TAG===", "Loc=" + locPer + ", Came" + cameraPer + ", Aud=" + audioPer + ", Blu=" + bluetPer + ", Storage=" + storagePer + " , Phone=" + phonenoPer + " & " + "GPS=" + checkGPS);
            if (locPer && cameraPer && audioPer && bluetPer && storagePer && phonenoPer && preferences.getBoolean("userConsent", false)) {
                loadedPrivacyPolicy = false;
                Log.i("TAG11===", "Loc=");
                TelephonyManager tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                    phonenoPer = true;
                mobileNo = tMgr.getLine1Number();
                if (mobileNo != null) {
                    if (mobileNo.length() > 10) {
                        mobileNo = mobileNo.substring(mobileNo.length() - 10, mobileNo.length());
                    }
                }
                editor.putString("mobileNo", mobileNo).commit();
                Log.i("TEL", "TEL12==" + mobileNo);
            } else {
                Log.i("TAG12===", "Loc=");
                editor.putBoolean("showPage", true).commit();
                startActivity(new Intent(getApplicationContext(), PermissionActivity.class));
            }
        } else {
            startActivity(new Intent(getApplicationContext(), PermissionActivity.class));
        }
    }

    /**
     * Plain files go to File.delete, and a null file counts as success. For a directory each entry
     * is handled recursively, and the result is the AND of the entries' results.
     */
    static public boolean deleteFile(File file) {
        if (file == null) {
            return true;
        }

        if (file.isDirectory()) {
            String[] children = file.list();
            boolean success = true;
            for (int i = 0; i < children.length; i++) {
                // Example: entries a (deleted) and b (failed) give true, then false; a later
                // success cannot turn the result back to true because of the "&& success" test.
                if (deleteFile(new File(file, children[i])) && success) {
                    success = true;
                } else {
                    success = false;
                }

            }
            return success;
        }
        return file.delete();
    }

    /**
     * Posts the device record, and the server's answer decides access. A false appPermittedAccess,
     * or a 500 answer, replaces the page with a message asking the user to contact the
     * administrator.
     */
    public void saveDeviceData(TelsaviaAppDeviceData telsaviaAppDeviceData) {
        apiInterface.saveDeviceData(telsaviaAppDeviceData)
                .enqueue(new Callback<TelsaviaAppDeviceData>() {
                    @Override
                    public void onResponse(Call<TelsaviaAppDeviceData> call, Response<TelsaviaAppDeviceData> response) {
                        Log.i("response.body()", "AA" + response.toString().contains("http/1.1, code=500") + "==" + response.toString());
                        try {
                            // A 500 is recognised from Response.toString text. On other statuses a
                            // null body throws inside the try and is swallowed, leaving
                            // deviceDataSaved as onPageFinished set it.
                            if (!response.toString().contains("http/1.1, code=500")) {
                                appPermitted = response.body().getAppPermittedAccess();
                                editor.putBoolean("appPermitted", response.body().getAppPermittedAccess()).commit();
                                Log.i("DEVICE DATA231:", "c1==" + appPermitted);
                                if (!appPermitted) {
                                    String data = "<h1 style='margin-top:50%;text-align:center;font-size:38px'>" + "To obtain app access authorization, contact the administrator." + "</h1>";
                                    webView.loadData(data, "text/html; charset=UTF-8", null);
                                } else {
                                    Log.i("Save Device Data", "Saved Device Information : " + telsaviaAppDeviceData.toString());
                                }

                                deviceDataSaved = true;

                            } else {
                                deviceDataSaved = false;
                                String data = "<h1 style='margin-top:50%;text-align:center;font-size:38px'>" + "Some issues are there, contact the administrator." + "</h1>";
                                webView.loadData(data, "text/html; charset=UTF-8", null);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<TelsaviaAppDeviceData> call, Throwable t) {
                        // A cancelled call shows nothing; other failures show a network or server
                        // toast depending on the message text.
                        if (!call.isCanceled()) {
                            if (Objects.requireNonNull(t.getMessage()).equalsIgnoreCase("Network is unreachable")) {
                                Toast.makeText(getApplicationContext(), "Network is unreachable", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "Server Response Failed", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the camera permission alone, with request code 10.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, CAMERA_PERMISSION, CAMERA_REQUEST_CODE);
    }

    TextView btn_cancel;

    /**
     * Opens the video capture dialog. Its listener answers the pending WebView callback with the
     * captured URIs, or null, and then clears it, so onActivityResult finds nothing left to
     * answer.
     */
    private void enableVideoCamera() {

        VideoCaptureDialog videoCaptureDialog = new VideoCaptureDialog();
        videoCaptureDialog.setListener(new Listener() {
            @Override
            public void fileSelected(Uri[] uri) {
                Log.i("Rece", "Received Value" + uri);
                if (uri != null) {
                    mFilePathCallback.onReceiveValue(uri);
                    mFilePathCallback = null;
                } else {
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                }
            }
        });
        videoCaptureDialog.showDialog(this, "Video Camera");


    }

    /**
     * Same flow as enableVideoCamera but for still pictures; the dialog's listener answers and
     * clears the pending file callback.
     */
    private void enableStillCamera() {

        StillCameraDialog stillCameraDialog = new StillCameraDialog();

        stillCameraDialog.setListener(new Listener() {
            @Override
            public void fileSelected(Uri[] uri) {
                Log.i("Rece", "Received Value" + uri);
                if (uri != null) {
                    mFilePathCallback.onReceiveValue(uri);
                    mFilePathCallback = null;
                } else {
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                }
            }
        });
        stillCameraDialog.showDialog(this, "Still Camera");

    }

    /**
     * Writes a base64 data URL to a new .xls file named after the current milliseconds; the time
     * argument is replaced before use. Example: in
     * "data:application/vnd.ms-excel;base64,<payload>" everything after the first comma is
     * decoded.
     */
    public void downloadAsExcelfile(String url, String time) {

        File direct = new File(downloadAppLoc);
        time = System.currentTimeMillis() + ".xls";
        File writeFile = new File(direct, time);
        try {
            if (!direct.exists()) {
                direct.mkdirs();
            }

            if (!writeFile.exists()) {
                writeFile.createNewFile();
            }

            // the payload follows the comma of the base64 data URL
            byte[] pdfAsBytes = Base64.decode(url.substring(url.indexOf(",") + 1), 0);

            OutputStream stream = new FileOutputStream(writeFile);

            stream.write(pdfAsBytes);
            stream.close();

        } catch (IOException e) {
            Log.w("ExternalStorage", "Error writing " + writeFile, e);
            Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Saves a base64 data URL into Downloads and returns the file path, which it also returns when
     * writing fails. The extension is the text between the first '/' and the first ';', so
     * "data:application/pdf;base64,<payload>" becomes "<milliseconds>.pdf"; Base64 flag 0 is
     * DEFAULT.
     */
    public String createAndSaveFileFromBase64Url(String url) {

        Log.i("OOOOOO", "OOOOOOOOOOOO" + url);
        File direct = new File(downloadAppLoc);

        // file extension is the mime subtype of the data URL
        String info = url.substring(url.indexOf("/") + 1, url.indexOf(";"));
        String time = System.currentTimeMillis() + "." + info;
        File writeFile = new File(direct, time);

        try {
            if (!direct.exists()) {
                direct.mkdirs();
            }

            // createNewFile only makes sure the file exists; the FileOutputStream below truncates
            // it before writing.
            if (!writeFile.exists()) {
                writeFile.createNewFile();
            }

            byte[] pdfAsBytes = Base64.decode(url.substring(url.indexOf(",") + 1), 0);

            OutputStream stream = new FileOutputStream(writeFile);
            stream.write(pdfAsBytes);
            stream.close();

        } catch (IOException e) {
            Log.w("ExternalStorage", "Error writing " + writeFile, e);
            Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
        }

        return writeFile.toString();

    }

    // for file upload response
    @SuppressLint({"NewApi", "UseRequireInsteadOfGet"})
    public static String getPath(Context context, Uri uri) {
        // Maps a picked URI to a filesystem path when the provider exposes one, otherwise returns
        // null. An external-storage document id such as "primary:Download/a.pdf" becomes the
        // external storage root plus "/Download/a.pdf", and ids on other volumes end at null. A
        // downloads id must be numeric for Long.valueOf, and a media id such as "image:42" is
        // looked up with _id 42 in the image table.
        Uri contentUri = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                return getDataColumn(context, ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id)), null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{
                        split[1]
                });
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Other content URIs are read through their _data column, and file URIs return their
            // path as is.
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Queries the single _data column and returns the first row's value, or null when the cursor
     * is null or empty; finally closes the cursor even when a step throws.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Recognises the authority of the system external-storage document provider; the next two
     * methods do the same for the downloads and media providers.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    // Handles file chooser and QR scan results
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Serves two flows: the WebView file chooser, gated by requestCodes 991, and the QR scan,
        // gated by QRCODE_REQUEST.
        Log.d("MainActivity", "Entered To Cancelled scan==");

        super.onActivityResult(requestCode, resultCode, intent);

        // For request code 123 only log lines are written.
        if (requestCode == 123) {
            Log.d("MainActivity", "1Entered To Cancelled scan");
            if (resultCode == Activity.RESULT_OK) {
                Log.d("MainActivity", "2Entered To Cancelled scan");

            }
        }

        Uri[] results;

        // Only a successful result (-1 is RESULT_OK) whose requestCode equals FCR yields a value.
        // For FCR 3 the picked content URI is turned into a path by getPath and returned as a
        // "file:" URI. Every other outcome answers null, which the WebView treats as a cancelled
        // choice.
        if (requestCodes == 991) {

            Log.d("MainActivity", "Entered To Cancelled scan2");
            results = null;
            if (resultCode == -1) {
                Log.d("MainActivity", "Entered To Cancelled scan3=" + requestCode + "==" + FCR + "==" + intent.getStringExtra("fileName"));
                if (requestCode == FCR) {
                    Log.d("MainActivity", "Entered To Cancelled scan4");
                    if (intent.getStringExtra("fileName") == null && intent == null) {
                        Log.d("MainActivity", "Entered To Cancelled scan5");
                        return;
                    } else {
                        if (FCR == 3) {
                            Log.i("CloudMedia", "File Uri: " + intent.getData());
                            String filePath = getPath(getApplicationContext(), intent.getData());
                            Log.d("MainActivity", "Entered To Cancelled scan7" + filePath);
                            results = new Uri[]{Uri.parse("file:" + filePath)};
                            Log.d("MainActivity", "Entered To Cancelled scan81");
                        }
                    }
                }
            }
            // Answering and clearing the callback lets the next chooser start; a null callback
            // means a camera dialog already answered it.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            }
        }

        // parseActivityResult returns null for request codes that are not the scanner's. Otherwise
        // the scanned text goes to the page's getQR, and a cancelled scan sends the text "null"
        // via String.valueOf. JSONObject.quote escapes quotes and backslashes, so the text arrives
        // as one string argument.
        if (QRCODE_REQUEST) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            if (result != null) {
                String contents = result.getContents();

                Log.d("MainActivity", "Scanned" + contents);
                webView.evaluateJavascript("getQR(" + JSONObject.quote(String.valueOf(contents)) + ");", null);

            } else {
                Log.d("MainActivity", "Scanned ERROR");
            }
            // reset the request boolean value
            QRCODE_REQUEST = false;
        }
    }

    /**
     * The WebView's back/forward list and current page go into the bundle before the superclass
     * saves view state; onCreate and initializeWebView restore from it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores the WebView again from the same bundle after onStart, on top of the restore already
     * done during onCreate.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.i("Restore Instance", "Restore Instance1");
        webView.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }


    /**
     * Asks the server for the latest version string, only when a network is available, and starts
     * the package download when it differs.
     */
    private void checkForLatestVersion() {
        if (isInternetOn(getApplicationContext())) {

            Log.i("Check App Version ", "Check App Version=1");
            Call<String> call = apiInterface.getLatestAppVersion("TelsaviaApp");
            Log.i("Check App Version ", "Check App Version=2");

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    // Example: versionName "2.10" followed by the update-time digits is cut to
                    // "2.10". A server answer "2.10-b" splits to "2.10" and matches, so nothing
                    // downloads; "2.11-b" differs and starts the download without asking.
                    versionName = versionName.substring(0, 4);
                    Log.i("Check App Version ", "Check App Version3= " + response.body() + "=====" + versionName);

                    if (response.isSuccessful() && response.body() != null) {
                        Log.i("Check App Version ", "Check App Version4= " + response.body());
                        // the server answers "<version>-<suffix>"
                        String res[] = response.body().split("-");
                        Log.i("Check App Version ", "Check App Version41= " + res[0] + "==" + versionName);
                        if (!res[0].equalsIgnoreCase(versionName)) {
                            Log.i("Check App Version ", "Check App Version5= " + response.body() + "===!===" + versionName);

                            try {
                                new CommunicationManager(context).DownloadApp(appUrl);
                            } catch (Exception e) {
                                Log.i("HHHHHHHH ", "APK UPDATED ERROR ");
                            }

                            Log.i("HHHHHHHH ", "APK UPDATED2");
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.i("DDDDDDD ", "Check App Version6= " + t.getMessage());
                }
            });

        }
    }

    /**
     * A location listener created as a plain object in basicInitialization rather than started as
     * a service. Its constructor registers for GPS and network updates and writes the activity's
     * locationManager, checkGPS and checkNetwork fields.
     */
    public class LocationTrack extends Service implements LocationListener {
        double latitude;
        double longitude;

        // the minimum distance to change for updates in meters
        private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 0; // 0m

        // the minimum time between updates in milliseconds
        private static final long MIN_TIME_BW_UPDATES = 1000 * 0; // 0 seconds

        Location loc;
        boolean canGetLocation = false;
        Location lastLocation = null;
        String token = "";
        private final Context mContext;

        public LocationTrack(Context context) {
            this.mContext = context;
            getLocation();
        }

        /**
         * Registers each enabled provider with zero time and distance thresholds and seeds
         * latitude and longitude from their last known fixes. When both are enabled, a network fix
         * wins because it is read second. Exceptions, such as a missing location permission, are
         * printed, and the method returns whatever loc holds.
         */
        private Location getLocation() {
            try {
                locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);

                // getting GPS status
                checkGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                // getting network status
                checkNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                Log.i("LOC & GPS", "Network=" + checkNetwork + " ,GPS=" + checkGPS);
                // if GPS Enabled get locations using GPS Services then
                if (checkGPS || checkNetwork) {
                    this.canGetLocation = true;
                    if (checkGPS) {
                        ActivityCompat.checkSelfPermission(mContext, android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                        if (locationManager != null) {
                            loc = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (loc != null) {
                                latitude = loc.getLatitude();
                                longitude = loc.getLongitude();
                            }
                        }
                    }
                    // get location from Network Provider
                    if (checkNetwork) {
                        locationManager.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                        if (locationManager != null) {
                            loc = locationManager
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        }
                        if (loc != null) {
                            latitude = loc.getLatitude();
                            longitude = loc.getLongitude();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return loc;
        }

        /**
         * Refreshes from the last fix before returning; the value stays 0.0 until a fix exists.
         */
        public double getLongitude() {
            if (loc != null) {
                longitude = loc.getLongitude();
            }
            return longitude;
        }

        public double getLatitude() {
            if (loc != null) {
                latitude = loc.getLatitude();
            }
            return latitude;
        }

        /**
         * True once either provider was enabled when getLocation ran.
         */
        public boolean canGetLocation() {
            return this.canGetLocation;
        }

        /**
         * Offers the location settings screen; "No" only closes the dialog.
         */
        public void showSettingsAlert() {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            alertDialog.setTitle("GPS is not Enabled!");
            alertDialog.setMessage("Do you want to turn on GPS?");
            alertDialog.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            mContext.startActivity(intent);
                        }
                    });
            alertDialog.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            alertDialog.show();
        }

        /**
         * Unregisters this listener from the shared locationManager, skipping the call when
         * neither location permission is granted.
         */
        public void stopListener() {
            if (locationManager != null) {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager.removeUpdates(this);
                }
            }
        }

        /**
         * Forwards a fix to the page at most once per 15-second window and restarts the order loop
         * at the same time. dt is whole seconds: with begin at 0 ms, a fix at 14,999 ms gives 14
         * and is skipped, while one at 15,000 ms gives 15. That fix is sent as "lat===lng" with
         * category "longlat" and resets begin; fixes with a latitude or longitude of exactly 0.0
         * are not sent.
         */
        @Override
        public void onLocationChanged(Location location) {
            Log.i("TTTTTT", "CHANGED" + location.getLongitude() + "===" + location.getLatitude());
            Intent intent = new Intent("android.location.NetworkLocation");
            intent.putExtra("location", location);

            if (webViewJavaScriptInterface != null) {
                end = System.currentTimeMillis();
                dt = (end - begin) / 1000;


                // forward the location to the web page at most every 15 seconds
                if (dt >= 15) {
                    begin = System.currentTimeMillis();
                    Log.i("Time Scan", "Time Checking " + dt);
                    resumeAsAndWhen();
                    if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0)
                        webViewJavaScriptInterface.receiveAllData(location.getLatitude() + "===" + location.getLongitude(), "longlat");
                }

            }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        /**
         * Returning null means the service cannot be bound.
         */
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    // Inner class exposed to the web page as the "app" JavaScript interface
    public class WebViewJavaScriptInterface {

        /**
         * The application context for the field instance and the activity for the "app" instance;
         * used to resolve MIME types and to start viewers.
         */
        private Context context;

        /**
         * Each instance keeps only its context; everything else it reads, such as preferences,
         * webView and allPrintings, belongs to the activity.
         */
        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void startScanner() {
        }

        /**
         * Opens GoogleMapFragment as an activity.
         */
        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void onMapClicked(String message) {
            Intent intent = new Intent(getApplicationContext(), GoogleMapFragment.class);
            startActivity(intent);
        }

        /**
         * Resets the stored beapCnt counter to 0 when the page closes its new-order dialog.
         */
        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void onNewOrderDialogCloseAnd() {
            Log.i("FFFFF", "Dialog Close");
            editor.putInt("beapCnt", 0).commit();
        }

        /**
         * Only stores the stopPlayingMusic flag; playback itself is not touched here.
         */
        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void StopPlayingMusic() {
            Log.i("FFFFF", "stopPlayingMusic Called");
            editor.putString("stopPlayingMusic", "Yes").commit();
        }

        /**
         * Shows the update dialog only when devId equals the deviceId stored in onPageFinished
         * (case ignored) and no dialog is already open. "Yes" downloads through
         * CommunicationManager. "No" stores update = "Yes" and the offered version, so the
         * drawer's update item appears on the next start.
         */
        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void appUpdateForDeviceMatched(String devId, String versions) {

            if (preferences.getString("deviceId", "").equalsIgnoreCase(devId) && !downloadStarted) {
                downloadStarted = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                // Set the message show for the Alert time
                builder.setMessage("App update available. Download it now?");

                // Set Alert Title
                builder.setTitle("App Update");

                // Set Cancelable false for when the user clicks on the outside the Dialog Box then it will remain show
                builder.setCancelable(false);

                // Set the positive button with yes name Lambda OnClickListener method is use of DialogInterface interface.
                builder.setPositiveButton("Yes", (dialog, which) -> {

                    try {
                        new CommunicationManager(context).DownloadApp(appUrl);
                    } catch (Exception e) {
                        Log.i("HHHHHHHH ", "APK UPDATED ERROR ");
                    }
                    dialog.cancel();
                    downloadStarted = false;

                });

                // Set the Negative button with No name Lambda OnClickListener method is use of DialogInterface interface.
                builder.setNegativeButton("No", (dialog, which) -> {
                    // If user click no then dialog box is canceled.
                    editor.putString("update", "Yes").commit();
                    editor.putString("version", versions).commit();
                    dialog.cancel();
                    downloadStarted = false;
                });

                // Create the Alert dialog
                AlertDialog alertDialog = builder.create();
                // Show the Alert Dialog box
                alertDialog.show();

            }
        }

        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void disableFileChhoserfunction(String message) {
            Log.i("Show Hide Call", "showHideCallFor Show Hide Call1=" + message);
            showHideCallFor = message;
        }

        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void textToSpeechData(String message) {
            Log.i("DATA", "Message Total4 : " + message);
            tts.speak(message, TextToSpeech.QUEUE_ADD, null);
        }

        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void setUserId(String userId) {
            Log.i("DATA", "User ID Pulled : " + userId);
            editor.putString("user", userId).commit();
        }

        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void appUdatedInDevice(String message) {
            webView.post(() -> webView.evaluateJavascript("javascript:appUpdated('" + message + "');", null));
        }

        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void sendToAndForDownload(byte[] data, String filename) throws IOException {
            Log.i("DATA", "Pulled Data : " + data.toString());

            File pdfFolder = new File(downloadAppLoc);

            Log.i("DATA", "File Written To2 : " + pdfFolder.getAbsolutePath());

            File pdfFile = fileInDownloads(filename + ".pdf");

            Log.i("DATA", "File Written To1 : " + pdfFile);

            FileOutputStream fos = new FileOutputStream(pdfFile);
            fos.write(data);
            fos.close();

            Uri uri = FileProvider.getUriForFile(getApplicationContext(), MainActivity.this.getApplicationContext().getPackageName(), pdfFile);

            Intent intent = new Intent(Intent.ACTION_VIEW);

            String mimeType = context.getContentResolver().getType(uri);

            Log.i("DATA", "File Written1 To3 : " + mimeType);
            intent.setDataAndType(uri, mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);

        }

        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void shareFile(byte[] data, String filename) throws IOException {
            Log.i("DATA", "Pulled Data : " + data.toString());

            File pdfFolder = new File(downloadAppLoc);

            Log.i("DATA", "File Written To2 : " + pdfFolder.getAbsolutePath());

            File pdfFile = fileInDownloads(filename + ".pdf");

            Log.i("DATA", "File Written To1 : " + pdfFile);

            FileOutputStream fos = new FileOutputStream(pdfFile);
            fos.write(data);
            fos.close();

            File shareFile = new File(downloadAppLoc, filename + ".pdf");
            Uri externalPath = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName(), shareFile);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.putExtra(Intent.EXTRA_TEXT, "Share");
            intent.putExtra(Intent.EXTRA_STREAM, externalPath);
            startActivity(Intent.createChooser(intent, "Share"));
        }

        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void downloadFile(byte[] data, String filename, String fileExt) throws IOException {

            // combining filename and file ext
            String actualFilename = filename + "." + fileExt;
            Log.i("DATA", "Pulled Data1 : " + data.toString());

            File pdfFolder = new File(downloadAppLoc);

            Log.i("DATA", "File Written1 To1 : " + pdfFolder.getAbsolutePath());

            File pdfFile = fileInDownloads(actualFilename);

            Log.i("DATA", "File Written1 To2 : " + pdfFile);

            FileOutputStream fos = new FileOutputStream(pdfFile);
            fos.write(data);
            fos.close();

            Uri uri = FileProvider.getUriForFile(getApplicationContext(), MainActivity.this.getApplicationContext().getPackageName(), pdfFile);

            Intent intent = new Intent(Intent.ACTION_VIEW);

            String mimeType = context.getContentResolver().getType(uri);

            Log.i("DATA", "File Written1 To3 : " + mimeType);
            intent.setDataAndType(uri, mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);

        }

        /**
         * Each print method reads the stored printer address and hands it, with the page's
         * payload, to the matching AllPrintings method; with no address stored it only shows a
         * toast.
         */
        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void onPrintSaleInvCumBOS(String value) {
            if (preferences.getString("PrinterAddress", "NA") != "NA") {
                allPrintings.PrintSaleInvCumBOS(preferences.getString("PrinterAddress", "NA"), value);
            } else {
                Toast.makeText(getApplicationContext(), "Please connect to a printer", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Prints an order received from a location, under the same printer-address rule as the
         * method above.
         */
        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void onOrderFromLoc(String dataFromWeb) {
            if (preferences.getString("PrinterAddress", "NA") != "NA") {
                allPrintings.PrintOrderFromLoc(preferences.getString("PrinterAddress", "NA"), dataFromWeb);
            } else {
                Toast.makeText(getApplicationContext(), "Please connect to a printer", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Prints a web order; a JSONException is declared to the page caller.
         */
        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void onPrintOrder(String webOrder) throws JSONException {
            if (preferences.getString("PrinterAddress", "NA") != "NA") {
                allPrintings.PrintOrder(preferences.getString("PrinterAddress", "NA"), webOrder);
            } else {
                Toast.makeText(getApplicationContext(), "Please connect to a printer", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Prints a make-to-order ticket; the logged selectedDeviceAddress may differ from the
         * preference actually used.
         */
        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void onPrintMakeToOrder(String mesg) {
            Log.i("DADAD ", "PRINTER TO PRINT " + mesg.toString() + "____ " + selectedDeviceAddress);
            if (preferences.getString("PrinterAddress", "NA") != "NA") {
                allPrintings.PrintMakeToOrder(preferences.getString("PrinterAddress", "NA"), mesg);
            } else {
                Toast.makeText(getApplicationContext(), "Please connect to a printer", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Only logs its arguments.
         */
        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void printToken(String value, String abc) {

            Log.i("DADAD ", "JSONPPPP " + value.toString() + "____ " + abc);
            Log.i("DADAD ", "JSONPPPP " + value.length());
        }

        /**
         * Sets QRCODE_REQUEST first so that onActivityResult parses the scanner's result; the scan
         * uses camera id 0, beeps and does not lock orientation.
         */
        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void onQRCodeClicked() {
            QRCODE_REQUEST = true;
            Log.d("TAGG ", "QR code clicked1: ");
            IntentIntegrator integrator = new IntentIntegrator(activity);
            integrator.setBeepEnabled(true);
            integrator.setPrompt("Scan The QR");
            integrator.setOrientationLocked(false);
            integrator.setCameraId(0);
            integrator.setBeepEnabled(true);
            integrator.initiateScan();
        }

        /**
         * Echoes the value back to the page's retBackGPSCode, posted to the WebView; retDeviceId
         * and sendFCMTokenToWeb below do the same with their own page functions.
         */
        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void retBackGPSCode(String location) {
            Log.i("LLLLLLL ", "LOCATIONN SET" + location);
            webView.post(() -> webView.evaluateJavascript("javascript:retBackGPSCode('" + location + "');", null));
        }

        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void retDeviceId(String deviceId) {
            Log.i("LLLLLLL ", "DEVICE ID" + deviceId);
            webView.post(() -> webView.evaluateJavascript("javascript:retDeviceId('" + deviceId + "');", null));
        }

        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void sendFCMTokenToWeb(String token) {
            Log.i("LLLLLLL ", "LOCATIONN SET" + token);
            webView.post(() -> webView.evaluateJavascript("javascript:sendFCMToken('" + token + "');", null));
        }

        /**
         * Only logs the data.
         */
        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void receiveSSEData(String sseData) {
            Log.i("DATA", "Pulled SSE Data: " + sseData);
        }

        /**
         * Not annotated, so the page cannot call it; onLocationChanged calls it on the main
         * thread. The data and category are placed between single quotes as they are.
         */
        public void receiveAllData(String data, String categ) {
            webView.evaluateJavascript("javascript:receiveAllData('" + data + "','" + categ + "');", null);
        }

        /**
         * Called from resumeAsAndWhen's loop on the main thread; JSONObject.quote turns each value
         * into a double-quoted, escaped string, so a title containing a quote mark stays one
         * argument.
         */
        public void pushedOrderData(String title, String body, String messageData) {
            Log.i("You Called", "Called Me Now5 : " + title + "==,==" + body + "==,==" + messageData);
            webView.evaluateJavascript("javascript:pushedOrderData(" + JSONObject.quote(title) + "," + JSONObject.quote(body) + "," + JSONObject.quote(messageData) + ");", null);
        }

        /**
         * Stores userId and loc, which saveUserToken needs, and resets userTokenDataSaved so
         * registration runs again for the new pair; a null in either argument skips everything.
         */
        @JavascriptInterface
        @SuppressLint("NonConstantResourceId,, UnsafeIntentLaunch")
        public void getUserIdAndLoc(String userId, String loc) {
            if (userId != null && loc != null) {
                userTokenDataSaved = false;
                editor.putString("userId", userId).commit();
                editor.putString("loc", loc).commit();
                saveUserToken();
                Log.i("Received UserId And LOc", "Received UserId And LOc" + userId + "===" + loc);
            }
        }
    }

    /**
     * Routes links, shows the progress bar while pages load, and after each finished page tries
     * the device registration.
     */
    private class MyWebViewClient extends WebViewClient {
        private Context context;

        public MyWebViewClient(Context context) {
            this.context = context;
        }


        /**
         * Every handled branch returns true, so the WebView never loads a link on its own; the
         * logout test must stay ahead of the external-link test, because a logout link would
         * otherwise open as an external page.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.startsWith("intent://")) {
                try {
                    // A URL that cannot be parsed or launched is still consumed, so the WebView
                    // never tries to load an intent: address itself.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                    if (intent != null) {
                        // as a browser does: no named component or selector, BROWSABLE activities only
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }

            // Handle UPI intents (for Google Pay, PhonePe, etc.)
            if (url.startsWith("upi://")) {
                try {
                    // Create intent to open UPI app
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));

                    // Optional: show chooser to let user select the app
                    Intent chooser = Intent.createChooser(intent, "Pay with");
                    // resolveActivity checks the plain VIEW intent; when no installed app handles
                    // upi links, only a toast appears.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(chooser);
                    } else {
                        Toast.makeText(MainActivity.this, "No UPI app found to handle payment", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "Error launching UPI app", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                return true;
            }

            // Logout opens the sign-in host's logout page in a custom tab with the portal address
            // as source, while the WebView returns to the portal start page and hides the progress
            // bar.
            if (url.contains("target=logout")) {
                Log.i("Logout URL Called", url);
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(view.getContext(), R.color.myne));

                // Disable URL display in the header
                builder.setShowTitle(false);

                // Add start and exit animations
                builder.setStartAnimations(view.getContext(), android.R.anim.fade_in, android.R.anim.fade_out);
                builder.setExitAnimations(view.getContext(), android.R.anim.fade_in, android.R.anim.fade_out);

                // Set close button icon (back button) using a drawable resource
                builder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.back));

                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(view.getContext(), Uri.parse("https://authlogin.example/api/v1/logout?source=" + webViewUrl));
                webView.loadUrl(webViewUrl);
                webViewProgressBar.setVisibility(View.GONE);
                return true;
            }

            // Google accounts and web sites off the portal and its sign-in host open in a custom tab, outside the WebView and its bridge
            if (url.contains("accounts.google.com") || (url.startsWith("http") && !isPortalUrl(url)
                    && !"authlogin.example".equalsIgnoreCase(Uri.parse(url).getHost()))) {
                // we should use custom tabs
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // modify toolbar color
                builder.setToolbarColor(ContextCompat.getColor(view.getContext(), R.color.myne));
                // hide website title
                builder.setShowTitle(false);
                // set transition animation from one activity to another
                builder.setStartAnimations(view.getContext(), android.R.anim.fade_in, android.R.anim.fade_out);
                builder.setExitAnimations(view.getContext(), android.R.anim.fade_in, android.R.anim.fade_out);
                // change close/back button from x to arrow
                builder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.back));

                // now lets build custom tabs & initialize it
                CustomTabsIntent customTabsIntent = builder.build();

                // launch website
                customTabsIntent.launchUrl(view.getContext(), Uri.parse(url));
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                return true;
            } else {
                // Portal and sign-in pages (and links of other schemes) stay in the WebView
                if (view != null) {
                    view.loadUrl(url);
                }
                return true;
            }
        }

        /**
         * The bar appears for every page start except on the sign-in host, and only when not
         * already visible.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (webView != null) {
                Log.i("HDHD ", "Open Web Page " + webView.getUrl());
            }


            if (!webViewProgressBar.isShown()) {
                if (!view.getUrl().contains("authlogin"))
                    webViewProgressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Hides the bar after a one-second sleep and reads the page's pdfViewer data into a page
         * variable. It then runs device registration only with a network, only while
         * deviceDataSaved is false, and only after the page has stored a user through setUserId.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webViewProgressBar.isShown()) {
                try {
                    Thread.sleep(1000);
                    webViewProgressBar.setVisibility(View.GONE);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }


            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.getCookie(url);


            webView.loadUrl("javascript:var a = document.getElementById('pdfViewer').data;");

            Log.i("Before Save", "deviceDataSaved=" + deviceDataSaved + "===deviceId==" + deviceId);
            if (!deviceDataSaved) {
                if (isInternetOn(getApplicationContext())) {

                    // "NAS" is the fallback when no push token has arrived yet, so the record can
                    // be sent before Firebase answers.
                    String token = preferences.getString("Token", "NAS");
                    // ANDROID_ID becomes deviceId and is stored; saveUserToken sends it, and
                    // appUpdateForDeviceMatched compares against it.
                    deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    @SuppressLint("HardwareIds") String model = Build.MODEL;
                    @SuppressLint("HardwareIds") String manu = Build.MANUFACTURER;
                    // "21.0.0" is kept only if the package lookup fails; otherwise the installed
                    // versionName replaces it, also in the field that checkForLatestVersion
                    // compares.
                    versionName = "21.0.0";
                    @SuppressLint("HardwareIds") String andVersion = Build.VERSION.RELEASE;
                    try {
                        PackageInfo p = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        versionName = p.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    Log.i("TTTTT", "andVersion=" + andVersion);
                    Log.i("TTTTT", "ID=" + deviceId);
                    Log.i("TTTTT", "Model=" + model);
                    Log.i("TTTTT", "Manufacture=" + manu);
                    Log.i("TTTTT", "versionName=" + versionName);

                    telsaviaAppDeviceData = new TelsaviaAppDeviceData();
                    telsaviaAppDeviceData.setDeviceId(deviceId);
                    telsaviaAppDeviceData.setFcmToken(token);
                    telsaviaAppDeviceData.setDeviceModel(model);
                    telsaviaAppDeviceData.setDeviceManufacturer(manu);
                    telsaviaAppDeviceData.setCurrentAppVersion(versionName);
                    telsaviaAppDeviceData.setAppPermittedAccess(true);
                    telsaviaAppDeviceData.setUserId(preferences.getString("user", "NA"));
                    telsaviaAppDeviceData.setAndroidVersion(andVersion);
                    telsaviaAppDeviceData.setMobileNo(preferences.getString("mobileNo", "NA"));

                    SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Long milliSeconds = getAppFirstInstallTime(getApplicationContext());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(milliSeconds);
                    // Installation time formatted as "yyyy-MM-dd HH:mm:ss" in the device's time
                    // zone; a failed lookup gives 0, which formats as the epoch start.
                    telsaviaAppDeviceData.setInstallationDate(sfd.format(calendar.getTime()));

                    editor.putString("deviceId", deviceId).commit();
                    Log.i("Posting User ID", "Posting User ID" + telsaviaAppDeviceData.getUserId().equalsIgnoreCase("NA"));
                    // device data is only sent once the web page has reported the user
                    if (telsaviaAppDeviceData != null && !deviceDataSaved && !preferences.getString("user", "NA").equalsIgnoreCase("NA") && !telsaviaAppDeviceData.getUserId().equalsIgnoreCase("NA")) {
                        // The flag is set before the asynchronous call, so pages that finish while
                        // it runs do not post the record again.
                        deviceDataSaved = true;
                        saveDeviceData(telsaviaAppDeviceData);
                        Log.i("Save Device Data When User Data Available", "Save Device Data When User Data Available : "
                                + telsaviaAppDeviceData.toString());

                    }

                }
            }
        }

        /**
         * The app's firstInstallTime in milliseconds, or 0 if the package lookup fails.
         */
        public long getAppFirstInstallTime(Context context) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return packageInfo.firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                // Package name not found, this should not happen
            }
            return 0;
        }

        /**
         * Called for the main page and for sub-resources alike, so any failed resource hides the
         * bar after a one-second sleep.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Hide the progress bar on load errors
            if (webViewProgressBar.isShown()) {
                try {
                    Thread.sleep(1000);
                    webViewProgressBar.setVisibility(View.GONE);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        /**
         * Same for HTTP error statuses; the request URL is only logged.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Hide the progress bar on http errors
            if (webViewProgressBar.isShown()) {
                try {
                    Thread.sleep(1000);
                    webViewProgressBar.setVisibility(View.GONE);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            String requestUrl = request.getUrl().toString();
            Log.i("WebViewApiCall", "URL: " + requestUrl);

        }
    }

    /**
     * Only the GPS provider is checked, so network location alone still triggers the prompt.
     */
    private void turnGPSOn() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

    }

    /**
     * The prompt cannot be dismissed with back or an outside tap; "Yes" opens location settings
     * and closes it.
     */
    private void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Enable GPS/Location to use this application")
                .setCancelable(false)
                .setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    final DialogInterface dialog, final int id) {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Static helper that opens the Google accounts sign-out page in a custom tab; the caller
     * supplies a Context able to start activities.
     */
    public static void logoutFromGoogle(Context context) {
        // Create the Google logout URL
        Uri logoutUri = Uri.parse("https://accounts.google.com/logout");

        // Create and configure a CustomTabsIntent
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = builder.build();

        // Launch the logout URL in Custom Tabs
        customTabsIntent.launchUrl(context, logoutUri);
    }
}

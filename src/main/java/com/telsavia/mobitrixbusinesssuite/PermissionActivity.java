/*
 * Shows a screen where the user first gives consent and then turns on switches that request
 * location, storage, Bluetooth, microphone, camera and phone permissions, next to a policy page
 * loaded in a WebView. onCreate reads the grant bit of each permission the app requests from
 * PackageManager into boolean fields, writes them to default SharedPreferences and sets the
 * switches from them. The consent state is fetched from and posted to a server through Retrofit,
 * and the "userConsent" preference follows that answer. Switch taps call
 * ActivityCompat.requestPermissions, and onRequestPermissionsResult updates the same fields and
 * preference keys. The toolbar back arrow opens MainActivity only when the required flags are all
 * true.
 */
package com.telsavia.mobitrixbusinesssuite;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telsavia.mobitrixbusinesssuite.common.Api;
import com.telsavia.mobitrixbusinesssuite.databinding.ActivityPermissionBinding;
import com.telsavia.mobitrixbusinesssuite.model.TelsaviaAppUserConsent;
import com.telsavia.mobitrixbusinesssuite.retrofit.APIClient;

import java.util.Random;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PermissionActivity extends AppCompatActivity {
    /**
     * Serves three roles: the Retrofit base URL, the first page the WebView loads, and the
     * reference origin for isPolicyOrigin.
     */
    private static final String webViewUrl="https://vendor.example/privacy-policy";
    SharedPreferences preferences;
    ActivityPermissionBinding binding;
    Api apiInterface;
    CheckBox userConsent;

    /**
     * One editor is shared by every write in the activity; each put is followed by commit(), so
     * the value is on disk before the next line runs.
     */
    SharedPreferences.Editor editor ;
    Boolean userPerm;
    /**
     * These start false and are set by the grant scan in onCreate and by
     * onRequestPermissionsResult. checkUserPermittedOrNot reads them to choose which switches to
     * enable, and myBackButton reads them to decide whether to leave.
     */
    Boolean phonenoPer = false,locPer=false,audioPer=false,storagePer=false,bluetPer=false,cameraPer=false,notPer=false;
    LocationManager locationManager;

    /**
     * A pool of 36 characters (10 digits and 26 lowercase letters) that getRandomString picks
     * from.
     */
    private static final String ALLOWED_CHARACTERS ="0123456789qwertyuiopasdfghjklzxcvbnm";
    private Context ctx;
    SwitchMaterial location,storage,bluetooth,microphone,camera,phoneno;
    WebView webView;
    WebViewJavaScriptInterface webViewJavaScriptInterface;
    /**
     * Counts grants made during this visit whose switch was checked; myBackButton compares it with
     * 5 before setting showPage.
     */
    int perCnt=0;
    BluetoothAdapter mBluetoothAdapter;


    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding holds the inflated layout, but the views below are still looked up with
        // findViewById.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        // The arrow does not finish the activity directly; myBackButton decides whether the user
        // may leave.
        toolbar.setNavigationOnClickListener(view -> myBackButton());


        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();


        preferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor =preferences.edit();
        // Cleared on every creation, so showPage can only be true after myBackButton has counted
        // enough grants in the current visit.
        editor.putBoolean("showPage",false).commit();
        // The instance registered with the WebView is created separately further down, with the
        // activity as its context.
        webViewJavaScriptInterface = new WebViewJavaScriptInterface(this.getApplicationContext());

        webView=findViewById(R.id.webView);

        apiInterface  = APIClient.getClient(webViewUrl).create(Api.class);


        location=findViewById(R.id.location);
        storage=findViewById(R.id.storage);
        bluetooth=findViewById(R.id.bluetooth);
        microphone=findViewById(R.id.microphone);
        camera=findViewById(R.id.camera);
        userConsent=findViewById(R.id.userConsent);
        phoneno=findViewById(R.id.phoneNo);


        // Every switch starts disabled, so no permission can be requested until consent is known.
        location.setEnabled(false);
        storage.setEnabled(false);
        bluetooth.setEnabled(false);
        microphone.setEnabled(false);
        camera.setEnabled(false);
        phoneno.setEnabled(false);


        // Only starts the request; its answer arrives later and can override the enabled and
        // checked states set by the rest of onCreate.
        checkUserPermittedOrNot();
        Log.i("User Consent Saved","User Consent Saved1"+preferences.getBoolean("userConsent", false));

        // Consent stored on an earlier visit enables all switches at once. The scan below then
        // disables the switches whose permission is already granted.
        if(preferences.getBoolean("userConsent", false)==true){
            userConsent.setClickable(false);
            userConsent.setEnabled(false);
            userConsent.setChecked(true);
            location.setEnabled(true);
            storage.setEnabled(true);
            bluetooth.setEnabled(true);
            microphone.setEnabled(true);
            camera.setEnabled(true);
            phoneno.setEnabled(true);
            Log.i("User Consent Saved","User Consent Saved2"+preferences.getBoolean("userConsent", false));
        }


        // Only the check action sends anything; unchecking the box changes neither the preference
        // nor the server.
        userConsent.setOnClickListener(view -> {

            if(userConsent.isChecked()){
                // The device id comes from preferences, with ANDROID_ID (what
                // checkUserPermittedOrNot reads back by) before MainActivity has stored it.
                String deviceId = preferences.getString("deviceId",Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));

                TelsaviaAppUserConsent telsaviaAppUserConsent =new TelsaviaAppUserConsent();
                telsaviaAppUserConsent.setUserConsent(true);
                Log.i("deviceId==", "AA" + deviceId);
                telsaviaAppUserConsent.setDeviceId(deviceId);
                Log.i("deviceId==", "AA" + telsaviaAppUserConsent.getDeviceId());
                // The local flag is saved and the switches are enabled before the server answers,
                // so a failed request still leaves them usable.
                editor.putBoolean("userConsent", true).commit();

                location.setEnabled(true);
                storage.setEnabled(true);
                bluetooth.setEnabled(true);
                microphone.setEnabled(true);
                camera.setEnabled(true);
                phoneno.setEnabled(true);


                // Nothing is sent when neither the stored preference nor ANDROID_ID gave an id.
                if(telsaviaAppUserConsent.getDeviceId() !=null) {
                    apiInterface.saveUserConsent(telsaviaAppUserConsent).enqueue(new Callback<TelsaviaAppUserConsent>() {


                        @Override
                        public void onResponse(Call<TelsaviaAppUserConsent> call, Response<TelsaviaAppUserConsent> response) {

                            Log.i("response.body()", "AA" + response.toString().contains("http/1.1, code=500") +"=="+ response.toString());
                            // Success is judged by the response's string form containing "200".
                            // The box is then disabled so the consent cannot be withdrawn here.
                            if (response.toString().contains("200")) {
                                userConsent.setEnabled(false);
                                Toast.makeText(getApplicationContext(), "User Consent Saved", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<TelsaviaAppUserConsent> call, Throwable t) {
                            // Canceled calls show nothing. The message match is exact but ignores
                            // case; any other failure shows the generic toast.
                            if(!call.isCanceled()) {
                                if("Network is unreachable".equalsIgnoreCase(t.getMessage())){
                                    Toast.makeText(getApplicationContext(), "Network is unreachable", Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(getApplicationContext(), "Unable To Save User Consent", Toast.LENGTH_SHORT).show();
                                }
                            }


                        }
                    });
                }



            }
        });


        // Any exception in the scan skips the preference writes, and the switches are set from
        // whatever flags were reached.
        try {
             PackageInfo packageInfo = getPackageManager()
                    .getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_PERMISSIONS);

             // requestedPermissions and requestedPermissionsFlags are parallel arrays, and a name
             // counts only when its REQUESTED_PERMISSION_GRANTED bit is set. For example, a
             // granted ACCESS_COARSE_LOCATION sets locPer, while a requested but denied one leaves
             // it false. Matching uses contains, so it tests for a substring.
             for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
                if ((packageInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                    Log.i("Permitted","Permitted: " + packageInfo.requestedPermissions[i]);
                    if(packageInfo.requestedPermissions[i].contains(Manifest.permission.ACCESS_COARSE_LOCATION)){
                        locPer=true;
                    }

                    // Either the legacy storage read or one of the media permissions is enough,
                    // which covers both older and newer API levels.
                    if(packageInfo.requestedPermissions[i].contains(Manifest.permission.READ_EXTERNAL_STORAGE) || packageInfo.requestedPermissions[i].contains("android.permission.READ_MEDIA_IMAGES") || packageInfo.requestedPermissions[i].contains("android.permission.READ_MEDIA_VIDEO")){
                        storagePer=true;
                    }

                    // On API 30 and lower the marker is BLUETOOTH_ADMIN, and on newer levels it is
                    // BLUETOOTH_CONNECT. The adapter-enable attempt runs once for every granted
                    // permission, not just the Bluetooth one.
                    if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                        if (packageInfo.requestedPermissions[i].contains(Manifest.permission.BLUETOOTH_ADMIN)) {
                            bluetPer = true;
                        }
                        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
                        if (!mAdapter.isEnabled()) {
                            mAdapter.enable();
                        }
                    }else {
                        Log.i("BTC","BTC:="+packageInfo.requestedPermissions[i].contains("android.permission.BLUETOOTH_CONNECT")+"=="+packageInfo.requestedPermissions[i].contains("android.permission.BLUETOOTH_ADMIN"));
                        if (packageInfo.requestedPermissions[i].contains("android.permission.BLUETOOTH_CONNECT")) {
                            bluetPer = true;
                        }


                        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
                        // On newer levels the adapter is enabled only when BLUETOOTH_CONNECT is
                        // granted at runtime.
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED && !mAdapter.isEnabled()) {
                            mAdapter.enable();
                        }
                    }

                    if(packageInfo.requestedPermissions[i].contains(Manifest.permission.RECORD_AUDIO)){
                        audioPer=true;
                    }

                    if(packageInfo.requestedPermissions[i].contains(Manifest.permission.CAMERA)){
                        cameraPer=true;
                    }




                    // Either READ_PHONE_NUMBERS or READ_PHONE_STATE counts as the phone
                    // permission.
                    if(packageInfo.requestedPermissions[i].contains(Manifest.permission.READ_PHONE_NUMBERS) || packageInfo.requestedPermissions[i].contains(Manifest.permission.READ_PHONE_STATE)){
                        phonenoPer=true;
                    }

                }

                 Log.i("PEEEEEE","PEEEEEE=="+packageInfo.requestedPermissions[i]);
            }

            Log.i("PEEEEEE","PEEEEEEFFF=="+locPer+","+storagePer+" "+bluetPer+" "+phonenoPer);

            // onRequestPermissionsResult writes these same keys. No branch of the scan sets
            // notPer, so "Notification" is written as whatever notPer already holds, false on a
            // fresh activity.
            editor.putBoolean("Location", locPer).commit();
            editor.putBoolean("Storage", storagePer).commit();
            editor.putBoolean("Bluetooth", bluetPer).commit();
            editor.putBoolean("CameraVideo", cameraPer).commit();
            editor.putBoolean("Notification", notPer).commit();
            editor.putBoolean("AudioMicrophone", audioPer).commit();
            editor.putBoolean("PhoneNo", phonenoPer).commit();


        } catch (Exception e) {
            e.printStackTrace();
        }


        // The switch states now mirror the scan; a permission the app does not request stays
        // unchecked.
        location.setChecked(locPer);
        storage.setChecked(storagePer);
        bluetooth.setChecked(bluetPer);
        microphone.setChecked(audioPer);
        camera.setChecked(cameraPer);
        phoneno.setChecked(phonenoPer);




        // A granted switch is disabled so it cannot be toggled off. This runs after the consent
        // branch above, so it wins over the enable at that point.
        if(location.isChecked()){
            location.setEnabled(false);
        }
        if(storage.isChecked()){
            storage.setEnabled(false);
        }
        if(bluetooth.isChecked()){
            bluetooth.setEnabled(false);
        }

        if(microphone.isChecked()){
            microphone.setEnabled(false);
        }

        if(camera.isChecked()){
            camera.setEnabled(false);
        }

        if(phoneno.isChecked()){
            phoneno.setEnabled(false);
        }



        // Only registers the tap listeners; no permission dialog opens until a switch is tapped.
        onLocationPermission();
        onStoragePermission();
        onBluetoothPermision();
        onAudioMicrophonePermission();
        onCameraPermission();
        onPhoneStatePermission();

        // Animates the status bar from its current color to the blue resource through the window's
        // statusBarColor property.
        final Window window = getWindow();
        int colorFrom = window.getStatusBarColor();
        int colorTo = ContextCompat.getColor(getApplicationContext(), R.color.blue);
        ObjectAnimator statusBarColorAnim = ObjectAnimator.ofArgb(window, "statusBarColor", colorFrom, colorTo);
        statusBarColorAnim.start();


        // The client keeps same-origin navigation inside the WebView and hands other links to the
        // system.
        webView.setWebViewClient(new MyWebViewClient(this));

        // Clearing the cache makes the policy page load fresh on every creation.
        webView.clearCache(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND,true);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 3.0; en-us; Xoom Build/HRI39) AppleWebKit/534.13 (KHTML, like Gecko) Version/4.0 Safari/534.13");
        webView.getSettings().setLightTouchEnabled(true);
        // JavaScript must be on for the javascript: URLs run in onPageFinished and for the "app"
        // interface added below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // File access stays on, while pages loaded from file URLs may not read other files.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.requestFocusFromTouch();
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLoadsImagesAutomatically(true);


        // Inject JS methods
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(this), "app");



        webView.loadUrl(webViewUrl);


    }

    /**
     * Compares only scheme and host, ignoring case, path, query and port. A link to another path
     * on the same host with the same scheme passes, the same host under a different scheme fails,
     * and a null URL returns false.
     */
    private static boolean isPolicyOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(webViewUrl);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost());
    }

    /**
     * Draws each character independently with java.util.Random from the 36-character pool. A size
     * of 0 returns an empty string, and a negative size throws from the StringBuilder constructor.
     */
    private static String getRandomString(int sizeOfRandomString)
    {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(sizeOfRandomString);
        for(int i=0;i<sizeOfRandomString;++i)
            sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));
        return sb.toString();
    }




    /**
     * Requests READ_PHONE_STATE and READ_PHONE_NUMBERS together under code 107; the result handler
     * looks only at the first grant result.
     */
    private void onPhoneStatePermission() {
        Log.i("ssss","Phone No="+phoneno.isChecked());
        phoneno.setOnClickListener(view -> {
            if (phoneno.isChecked()) {
                ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_PHONE_NUMBERS}, 107);

            }
        });


    }

    /**
     * The server answer overrides the local consent flag. An error status, an empty body or a
     * consent that is not true is treated as no consent. Retrofit posts this callback on the main
     * thread after onCreate returns, so the permission flags read here are already set by the
     * scan.
     */
    private void checkUserPermittedOrNot() {
        // Uses ANDROID_ID directly, not the "deviceId" preference that the consent post prefers.
        String deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);


        apiInterface.getUserConsent(deviceId).enqueue(new Callback<TelsaviaAppUserConsent>() {


            @Override
            public void onResponse(Call<TelsaviaAppUserConsent> call, Response<TelsaviaAppUserConsent> response) {
                Log.i("response.body()", "AA" + response.toString().contains("http/1.1, code=500") + "==" + response.toString());
                if (response.isSuccessful() && response.body() != null) {
                    Boolean userC = response.body().getUserConsent();
                    Log.i("User Con", "user C" + userC);
                    // Boolean.TRUE.equals treats a null consent the same as false.
                    if (Boolean.TRUE.equals(userC)) {
                        editor.putBoolean("userConsent", true).commit();
                        userConsent.setClickable(false);
                        userConsent.setEnabled(false);
                        userConsent.setChecked(true);
                        // Only the switches whose permission is still missing become tappable.
                        location.setEnabled(!locPer);
                        storage.setEnabled(!storagePer);
                        bluetooth.setEnabled(!bluetPer);
                        microphone.setEnabled(!audioPer);
                        camera.setEnabled(!cameraPer);
                        phoneno.setEnabled(!phonenoPer);

                        Log.i("User Consent Saved","User Consent Saved3"+preferences.getBoolean("userConsent", false));
                    } else {
                        // A server answer of no consent clears the local flag and makes the
                        // checkbox usable again.
                        editor.putBoolean("userConsent", false).commit();
                        userConsent.setClickable(true);
                        userConsent.setEnabled(true);
                        userConsent.setChecked(false);
                    }
                } else {
                    // An error status or empty body clears the flag but leaves the checkbox and
                    // switches as onCreate set them.
                    editor.putBoolean("userConsent", false).commit();
                }
            }

            @Override
            public void onFailure(Call<TelsaviaAppUserConsent> call, Throwable t) {
                // Only an unreachable network produces a toast here; other failures leave the
                // local flag unchanged.
                if(!call.isCanceled()) {
                    if("Network is unreachable".equalsIgnoreCase(t.getMessage())){
                        Toast.makeText(getApplicationContext(), "Network is unreachable", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    /**
     * Unlike myBackButton, this check also requires the phone permission, so all six flags must be
     * true.
     */
    private void onBackPressedByUser(){

        if(locPer && storagePer && bluetPer && audioPer && cameraPer && phonenoPer) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }else{
            Log.i("PER","L="+locPer);
            Log.i("PER","S="+storagePer);
            Log.i("PER","B="+bluetPer);
            Log.i("PER","A="+audioPer);
            Log.i("PER","C="+cameraPer);
            Log.i("PER","P="+phonenoPer);
            Toast.makeText(getApplicationContext(), "Please set all the permissions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Coarse and fine location are asked for together under code 101; the result is judged by the
     * coarse entry alone.
     */
    private void onLocationPermission() {

        location.setOnClickListener(view -> {
            if (location.isChecked()) {
                ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION}, 101);

            }
        });

    }

    /**
     * The request is made on every tap, whatever the switch state.
     */
    private void onStoragePermission() {


        storage.setOnClickListener(view -> {
            // Up to API 32 the legacy read/write pair is asked for; above that, the image and
            // video media permissions.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            }else{
                ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO}, 102);
            }
        });

    }

    /**
     * Up to API 30 only BLUETOOTH_ADMIN is asked for; newer levels ask for BLUETOOTH_CONNECT
     * first, and that first entry is the one judged under code 103.
     */
    private void onBluetoothPermision() {

        bluetooth.setOnClickListener(view -> {
            if (bluetooth.isChecked()) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                            ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{Manifest.permission.BLUETOOTH_ADMIN}, 103);
                        }else {
                            ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_ADMIN}, 103);
                        }



            }
        });

    }

    private void onAudioMicrophonePermission() {

        microphone.setOnClickListener(view -> {
            if (microphone.isChecked()) {

                // Both branches issue the same RECORD_AUDIO request under code 104; the newer
                // branch only adds a log line.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 104);
                }else {
                    Log.i("AUDC", "AUD2");
                    ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 104);
                }
            }
        });

    }

    /**
     * Asks for camera, audio, storage and media permissions in one dialog under code 105; case 105
     * judges only the first entry, CAMERA.
     */
    private void onCameraPermission() {
             Log.i("ssss","CameraVideo1="+camera.isChecked());
        camera.setOnClickListener(view -> {
            if (camera.isChecked()) {
                ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_AUDIO}, 105);
            }
        });



    }

    /**
     * Exposed to page scripts as "app"; getUserAuth only logs what the page passes in.
     */
    public class WebViewJavaScriptInterface{

        private Context context;

        public WebViewJavaScriptInterface(Context context){
            this.context = context;
        }

        /*
         * Called from the page's JavaScript through the "app" interface.
         * The annotation is required for the method to be reachable from
         * the page.
         */
        @JavascriptInterface
        public void getUserAuth(String args){
            Log.i("DATA","User Acceptance Pulled : "+args);

        }

    }

    /**
     * Holds the context it is given so that external links can be started from it.
     */
    private class MyWebViewClient extends WebViewClient {

        private Context context;

        public MyWebViewClient(Context context) {
            this.context = context;
        }



        /**
         * Returns true in both branches, so the WebView never loads a URL on its own. Same-origin
         * links are reloaded into it, and any other link is handed to an ACTION_VIEW intent. When
         * no app can handle that link, it is only logged.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (view != null) {
                Log.i("TAA", "URLLLLLLLLL2" + view.getUrl());
            }
            if (isPolicyOrigin(url)) {
                view.loadUrl(url);
            } else {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.i("TAA", "No activity to open URL");
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i("HDHD ", "WEB URL:1 " + webView.getUrl());
            if (webView != null) {
                Log.i("HDHD ", "WEB URL:2 " + webView.getUrl());
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webView != null) {
                Log.i("HDHD ", "WEB URL: " + webView.getUrl());
            }
            // After a page on the policy origin finishes, the page's retDeviceId function is
            // called with ANDROID_ID wrapped in single quotes.
            if (isPolicyOrigin(url)) {
                String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                view.loadUrl("javascript:retDeviceId('" + android_id + "')");
            }
            // Runs after every finished page, policy origin or not, and copies the data attribute
            // of the pdfViewer element into a page variable.
            webView.loadUrl("javascript:var a = document.getElementById('pdfViewer').data;");


        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP errors are only logged by URL; the page stays as the WebView shows it.
            Log.i("WebViewApiCall", "URL: " + request.getUrl().toString());

        }

        /**
         * Load errors are ignored, so a failed page is never replaced or retried.
         */
        @Override
        public void onReceivedError(@NonNull WebView view, @NonNull WebResourceRequest req, @NonNull WebResourceError rerr) {
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each case clears its flag first and sets it only when grantResults is non-empty and the
        // first result is granted. An empty array, as when the dialog is dismissed, counts as
        // denied. The final put mirrors the flag, so a denial overwrites an earlier true.
        switch (requestCode) {
            case 101:{
                locPer=false;

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    editor.putBoolean("Location", true).commit();
                    locPer = true;
                    if (location.isChecked()) {
                        perCnt=perCnt+1;
                        location.setEnabled(false);
                       // After a checked grant, the system location settings open so that location
                       // services can also be turned on.
                       startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }

                }
                editor.putBoolean("Location", locPer).commit();
                return;
            }
            case 102: {
                storagePer=false;

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    editor.putBoolean("Storage", true).commit();
                    storagePer = true;
                    if (storage.isChecked()) {
                        storage.setEnabled(false);
                        perCnt=perCnt+1;
                    }

                }
                editor.putBoolean("Storage", storagePer).commit();
                return;
            }
            case 103: {
                bluetPer=false;

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    editor.putBoolean("Bluetooth", true).commit();
                    bluetPer = true;
                    if (bluetooth.isChecked()) {
                        bluetooth.setEnabled(false);
                        perCnt=perCnt+1;
                    }
                    BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
                    // Up to API 32 the adapter is enabled directly. Newer levels ask the user
                    // through ACTION_REQUEST_ENABLE, and the answer returns to onActivityResult
                    // under the same code 103.
                    if (!mAdapter.isEnabled()) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            mAdapter.enable();
                        }else {
                            Intent enableBt = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBt, 103);
                        }
                    }


                }
                editor.putBoolean("Bluetooth", bluetPer).commit();
                return;
            }
            case 104: {
                audioPer=false;

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    editor.putBoolean("AudioMicrophone", true).commit();
                    audioPer = true;
                    if (microphone.isChecked()) {
                        microphone.setEnabled(false);
                        perCnt=perCnt+1;
                    }

                }
                editor.putBoolean("AudioMicrophone", audioPer).commit();
                return;
            }
            case 105: {

                cameraPer=false;
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    editor.putBoolean("CameraVideo", true).commit();
                    cameraPer = true;
                    if (camera.isChecked()) {
                        camera.setEnabled(false);
                        perCnt=perCnt+1;
                    }

                }
                editor.putBoolean("CameraVideo", cameraPer).commit();
                return;
            }
            // Records a notification result under "Notification", though no switch on this screen
            // sends code 106.
            case 106: {

                notPer=false;
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    notPer = true;
                }
                editor.putBoolean("Notification", notPer).commit();

                return;
            }
            case 107: {

                phonenoPer=false;
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    editor.putBoolean("PhoneNo", true).commit();
                    phonenoPer = true;
                    if (phoneno.isChecked()) {
                        phoneno.setEnabled(false);
                        perCnt=perCnt+1;
                    }
                }
                editor.putBoolean("PhoneNo", phonenoPer).commit();
                return;
            }


        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the enable-Bluetooth prompt writes true; a refusal leaves the stored
        // value unchanged.
        if(requestCode == 103){
            if(resultCode == RESULT_OK){
                editor.putBoolean("Bluetooth", true).commit();
            }
        }
    }


   /**
    * First pops the fragment back stack if it has entries. Otherwise, if the five permissions other
    * than phone are granted, it runs the default back handling and opens MainActivity; else it
    * shows a toast and stays. showPage becomes true only when at least 5 grants were counted
    * during this visit.
    */
   private void myBackButton(){

        // Uses the platform FragmentManager, so only platform fragments count toward the back
        // stack.
        FragmentManager fm = getFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            Log.i("MainActivity", "popping backstack");
            fm.popBackStack();
        } else {
            Log.i("MainActivity", "nothing on backstack, calling super");
            if(locPer && storagePer && bluetPer && audioPer && cameraPer) {
                // startActivity below still runs after the default back handling, because that
                // call does not return from this method.
                super.onBackPressed();
                // For example, granting all five switches during this visit makes perCnt 5 and
                // sets showPage. If location had been granted on an earlier visit, perCnt reaches
                // only 4 and showPage stays false.
                if(perCnt >= 5){
                    editor.putBoolean("showPage",true).commit();
                }
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }else{
                Toast.makeText(getApplicationContext(), "All permissions required", Toast.LENGTH_SHORT).show();
            }

        }
    }
    /**
     * Toggles a view between its natural height and zero. Measuring with UNSPECIFIED specs gives
     * the height the content wants, and a view that is already VISIBLE is collapsed instead.
     */
    public static void expand(final View v, int duration) {
        // boolean that will check whether to show or hide the view
        final boolean expand = (v.getVisibility() != View.VISIBLE);
        int prevHeight  = v.getHeight();
        int height = 0;

        if (expand) {
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = v.getMeasuredHeight();
        }

        // For example, collapsing a visible 200 px view animates 200 to 0 and then makes it
        // INVISIBLE. Expanding a hidden view animates from its current height up to the measured
        // one and shows it at the start.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(prevHeight,height);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Writing the layout height each frame and calling requestLayout resizes the view.
                // After expanding, the height stays fixed at the measured pixel value.
                v.getLayoutParams().height = (int)valueAnimator.getAnimatedValue();
                v.requestLayout();
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if(expand){
                    v.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(!expand){
                    v.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        valueAnimator.setInterpolator(new DecelerateInterpolator());
        // The duration is in milliseconds, and the DecelerateInterpolator above makes the change
        // slow down toward the end.
        valueAnimator.setDuration(duration);
        valueAnimator.start();


    }
}

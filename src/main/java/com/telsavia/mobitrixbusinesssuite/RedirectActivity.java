package com.telsavia.mobitrixbusinesssuite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Entry point for a URI that hands control to MainActivity through the "url_to_load" extra; it
 * shows no UI of its own and finishes on every path.
 */
public class RedirectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri data = getIntent().getData();
        if (data != null) {
            // Query is left out of the log since it may carry the access token
            Log.d("RedirectActivity", "Opened with URI: " + data.buildUpon().clearQuery().build().toString());

            // Extract access token
            String accessToken = data.getQueryParameter("access_token");
            // An access_token that is present but empty still counts as received and is forwarded.
            if (accessToken != null) {
                Log.d("RedirectActivity", "Access token received");

                // Build frontend URL with token, encoded so it stays one query value
                String frontendUrl = "https://portal.example/login?access_token=" + Uri.encode(accessToken);

                // Start MainActivity and pass the URL
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("url_to_load", frontendUrl);
                // CLEAR_TOP reuses an existing MainActivity and drops the activities above it, so
                // repeated redirects don't stack copies.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else if(data.toString().contains("https://portal.example")){
                String frontendUrl = "https://portal.example";
                Log.e("RedirectActivity", "No access_token in URI");
                // Start MainActivity and pass the URL
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("url_to_load", frontendUrl);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
            else {
                // Any other URI is dropped without starting anything.
                Log.e("RedirectActivity", "No access_token in URI");
                finish();
            }
        } else {
            Log.e("RedirectActivity", "Intent has no data");
            finish();
        }
    }
}

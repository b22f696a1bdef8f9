package com.am.measure.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.am.measure.App;
import com.am.measure.R;
import com.am.measure.helper.ThreadUtils;
import com.am.measure.services.ActivityTracker;
import com.am.measure.util.PrefsStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Shows the privacy text, built from a string resource followed by the measure_privacy.txt asset,
 * and records the user's choice. The text is read on a background thread and then shown on the
 * main thread, and the agree and disagree buttons respond only after that. Agreeing stores
 * key.agree.privacy as 1, finishes the tracked activities and opens MainActivity; disagreeing, or
 * pressing back before agreeing, finishes the tracked activities.
 */
public class PrivacyActivity extends BaseActivity implements View.OnClickListener {

    private boolean agreed;
    private View agreeButton;
    private View disagreeButton;
    private AppCompatTextView privacyText;

    /**
     * Reads the asset one character at a time with the platform default charset; an IOException
     * stops reading and returns whatever was appended so far, which always includes the resource
     * text.
     */
    private static StringBuilder readPrivacyText(AssetManager assetManager) {
        StringBuilder sb = new StringBuilder();
        sb.append(App.getInstance().getResources().getString(R.string.privacy_text));
        InputStream is = null;
        InputStreamReader inputStreamReader = null;
        try {
            is = assetManager.open("measure_privacy.txt");
            inputStreamReader = new InputStreamReader(is);
            int c;
            while ((c = inputStreamReader.read()) != -1) {
                sb.append((char) c);
            }
        } catch (IOException e) {
            // ignore
        } finally {
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException ioException) {
                // ignore
            }
        }
        return sb;
    }

    private void initViews() {
        // The action bar is shown only while the user has not agreed yet.
        findViewById(R.id.actionbar).setVisibility(agreed ? View.GONE : View.VISIBLE);
        privacyText = findViewById(R.id.detailText);
        agreeButton = findViewById(R.id.ok_button);
        disagreeButton = findViewById(R.id.disagree);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!agreed) {
            ActivityTracker.finishAllActivities();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.disagree:
                ActivityTracker.finishAllActivities();
                break;
            case R.id.ok_button:
                agreed = true;
                // Storing the flag before leaving lets SplashActivity take the ad path on the next
                // launch instead of returning here.
                PrefsStore.putInt("key.agree.privacy", 1);
                ActivityTracker.finishAllActivities();
                startActivity(new Intent(this, MainActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        agreed = PrefsStore.getInt("key.agree.privacy", 0) != 0;
        initViews();
        ThreadUtils.executeInBackground(new Runnable() {

            // Written by the background run and read by the main-thread run.
            private StringBuilder text;

            @Override
            public void run() {
                // The same Runnable runs twice: first off the main thread to read the text, then,
                // reposted through runOnMainThread, on the main thread to show it and attach the
                // click listeners.
                if (ThreadUtils.isMainThread()) {
                    privacyText.setText(text);
                    agreeButton.setOnClickListener(PrivacyActivity.this);
                    disagreeButton.setOnClickListener(PrivacyActivity.this);
                } else {
                    text = readPrivacyText(getAssets());
                    ThreadUtils.runOnMainThread(this);
                }
            }
        });
    }

}

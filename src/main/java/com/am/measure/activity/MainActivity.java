package com.am.measure.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import com.google.gson.Gson;

import com.am.measure.R;
import com.am.measure.ads.AdConfig;
import com.am.measure.ads.AdProvider;
import com.am.measure.ads.AdProviderFactory;
import com.am.measure.bean.CommentOperate;
import com.am.measure.services.ShowLimiter;
import com.am.measure.util.DialogHelper;
import com.am.measure.util.PrefsStore;

/**
 * Hosts the navigation graph and decides, on each resume, whether to load an interstitial ad or
 * show one of two rating dialogs. The rating state is a CommentOperate record kept as JSON in
 * PrefsStore; the two should checks read it together with the stored first-launch time, and each
 * dialog rewrites it from the button pressed. The launch dialog is decided once per process in
 * onCreate and the reminder once per activity in checkReminder; both appear through
 * showDialogIfNeeded, and the reminder also appears directly when checkReminder finds the activity
 * resumed.
 */
public class MainActivity extends BaseActivity {

    /**
     * Static, so it stays false for later MainActivity instances in the same process and the
     * launch check runs once per process.
     */
    private static boolean firstRun = true;
    private boolean needsCommentDialog;
    /**
     * Null means checkReminder has not run yet; after that it holds the result until
     * showReminderDialog sets it to false.
     */
    private Boolean reminderDue;
    /**
     * True between onResume and onPause; checkReminder shows the reminder at once only while this
     * is set.
     */
    private boolean resumed;

    private AdProvider adProvider;

    /**
     * Passing null stores a null string in place of the JSON.
     */
    private static void saveOperate(CommentOperate operate) {
        String json = null;
        if (operate != null) {
            json = new Gson().toJson(operate);
        }
        PrefsStore.putString("key.comment.operate", json);
    }

    /**
     * Unparseable JSON is treated like a missing record, so once the first day has passed both
     * should checks return true for it.
     */
    private static CommentOperate loadOperate() {
        String json = PrefsStore.getString("key.comment.operate");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        CommentOperate operate;
        try {
            operate = gson.fromJson(json, CommentOperate.class);
        } catch (Exception e) {
            operate = null;
        }
        return operate;
    }

    /**
     * Decides whether the reminder may show. Example: first launch at 10:00, a check at 09:00 next
     * day is 23 hours later and returns false; at 11:00 it goes on to the record, where a missing
     * record or a versionCode below 20 allows it, status 2 forbids it, and otherwise it is allowed
     * only while everShowAgain is false.
     */
    private static boolean shouldShowCommentPrompt() {
        long bootTime = PrefsStore.getLong("first.boot.time", 0);
        // not within the first day after the first launch
        if (System.currentTimeMillis() - bootTime < DateUtils.DAY_IN_MILLIS) {
            return false;
        }
        CommentOperate operate = loadOperate();
        if (operate == null) {
            return true;
        }
        if (operate.versionCode < 20) {
            return true;
        }

        if (operate.status == 2) {
            return false;
        }
        return !operate.everShowAgain;
    }

    /**
     * Same first-day and record rules as shouldShowCommentPrompt, but status 0 always allows the
     * dialog, and any other status except 2 allows it only if showTime falls on a day other than
     * today.
     */
    private static boolean shouldShowCommentOnLaunch() {
        long bootTime = PrefsStore.getLong("first.boot.time", 0);
        // not within the first day after the first launch
        if (System.currentTimeMillis() - bootTime < DateUtils.DAY_IN_MILLIS) {
            return false;
        }
        CommentOperate operate = loadOperate();
        if (operate == null) {
            return true;
        }
        if (operate.versionCode < 20) {
            return true;
        }
        if (operate.status == 0) {
            return true;
        }
        if (operate.status == 2) {
            return false;
        }
        return !DateUtils.isToday(operate.showTime);
    }

    private void showCommentDialog() {
        // Cleared first so a later resume of this activity does not show the dialog again.
        needsCommentDialog = false;
        CommentOperate operate = loadOperate();
        if (operate == null) {
            operate = new CommentOperate();
            operate.everShowAgain = false;
        }
        // Stamping versionCode 20 and the show time makes the version check pass next time and
        // lets shouldShowCommentOnLaunch skip the rest of the same day.
        operate.versionCode = 20L;
        operate.showTime = System.currentTimeMillis();
        final CommentOperate commentOperate = operate;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.rate_the_app);
        builder.setMessage(R.string.if_you_like_this_app);
        builder.setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                commentOperate.status = 1;
                saveOperate(commentOperate);
            }
        });

        builder.setNeutralButton(R.string.remind_me_later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                commentOperate.status = 0;
                saveOperate(commentOperate);
            }
        });

        builder.setPositiveButton(R.string.never_remind_me, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                DialogHelper.openMarket(MainActivity.this);
                commentOperate.status = 2;
                saveOperate(commentOperate);
            }
        });
        // Not cancelable, so the dialog closes only through a button, and each button saves the
        // record with its own status: 1, 0 or 2.
        builder.setCancelable(false);
        builder.show();
    }

    private void showReminderDialog() {
        // Set to false so showDialogIfNeeded does not show the reminder again for this activity.
        reminderDue = false;
        CommentOperate operate = loadOperate();
        if (operate == null) {
            operate = new CommentOperate();
            operate.showTime = System.currentTimeMillis();
        }

        operate.versionCode = 20L;
        // With everShowAgain saved as true, shouldShowCommentPrompt returns false for this record
        // afterwards, whichever button is pressed.
        operate.everShowAgain = true;
        final CommentOperate commentOperate = operate;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.rate_the_app);
        builder.setMessage(R.string.if_you_like_this_app);
        builder.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                saveOperate(commentOperate);
            }
        });
        builder.setPositiveButton(R.string.never_remind_me, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                DialogHelper.openMarket(MainActivity.this);
                commentOperate.status = 2;
                saveOperate(commentOperate);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp();
    }

    /**
     * Evaluates the reminder once per activity instance; if the activity is paused at that moment,
     * the stored result is picked up by showDialogIfNeeded on the next resume.
     */
    public void checkReminder() {
        if (reminderDue != null) {
            return;
        }
        reminderDue = shouldShowCommentPrompt();
        if (reminderDue && resumed) {
            showReminderDialog();
        }
    }

    public void showDialogIfNeeded() {
        // An ad turn takes precedence: the ad is loaded and no dialog is shown, leaving any
        // pending dialog for a later resume.
        if (ShowLimiter.shouldShowAd()) {
            if (adProvider != null) {
                adProvider.load(2);
            }
            return;
        }

        // The launch dialog wins over the reminder when both are due.
        if (needsCommentDialog) {
            showCommentDialog();
        } else if (reminderDue != null && reminderDue) {
            showReminderDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#5AD0D4"));
        }

        AdConfig.Builder builder = new AdConfig.Builder(this, 1);
        builder.enableInterstitial();
        adProvider = AdProviderFactory.createProvider(builder.build());

        setContentView(R.layout.activity_main);

        // Written only when missing or not positive, so it keeps the first launch time that both
        // should checks measure their one-day delay from.
        if (PrefsStore.getLong("first.boot.time", 0) <= 0) {
            PrefsStore.putLong("first.boot.time", System.currentTimeMillis());
        }
        if (firstRun) {
            firstRun = false;
            needsCommentDialog = shouldShowCommentOnLaunch();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the dialog check so a checkReminder call made while the activity is in front
        // shows the reminder directly.
        resumed = true;
        showDialogIfNeeded();
    }
}

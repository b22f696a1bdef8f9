/*
 * Overflow popup for the home screen, inflated from fragment_main_popup, with two actions: an
 * external app link and feedback. It keeps the owning fragment so activities start through it, and
 * uses that fragment's context for inflation and package lookup. Each handled click runs its
 * action and then dismisses the popup. The back key also dismisses it.
 */
package com.am.measure.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.am.measure.App;
import com.am.measure.R;
import com.am.measure.services.FeedbackHelper;

public class MainPopupWindow extends PopupWindow implements View.OnClickListener {
    private final Fragment fragment;
    private final Context context;

    public MainPopupWindow(Fragment fragment) {
        // The fragment must be attached here, since its context feeds both the popup and the
        // inflater.
        super(fragment.getContext());
        this.fragment = fragment;
        context = fragment.getContext();
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.fragment_main_popup, null, false);
        contentView.findViewById(R.id.btn_join_qq_card)
                .setOnClickListener(this);
        contentView.findViewById(R.id.btn_feedback)
                .setOnClickListener(this);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        // Together with the outside-touchable and focusable settings, the background drawable lets
        // a touch outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DisplayMetrics dm = App.getInstance().getResources().getDisplayMetrics();
            // Converts 4 dp to pixels; at a density of 2.0 this gives 8 px.
            float elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
            setElevation(elevation);
        }
        // Back presses reaching the content view close the popup and are consumed. Other keys pass
        // on.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    private void openQqCard() {
        String url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=123456789"
                + "&key=YOUR_GROUP_KEY"
                + "&card_type=group&source=external";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity returns null when no installed app handles the URI. In that case a toast
        // is shown instead of starting an activity that would throw ActivityNotFoundException.
        boolean exist = (context.getPackageManager()
                .resolveActivity(intent, 0) != null);
        if (exist) {
            fragment.startActivity(intent);
        } else {
            Toast.makeText(App.getInstance(), R.string.group_number_not_exist, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_join_qq_card:
                openQqCard();
                break;
            case R.id.btn_feedback:
                FeedbackHelper.openFeedback();
                break;
            default:
                // Unknown ids return early, so the popup stays open.
                return;
        }
        dismiss();
    }
}

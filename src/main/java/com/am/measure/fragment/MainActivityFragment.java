/*
 * Base for the tool screens: a subclass supplies a layout id, view setup, data loading and an
 * optional status-bar color, and this class calls them at fixed lifecycle points. onCreate applies
 * the color and counts the visit with ShowLimiter, and onCreateView inflates the layout and runs
 * initViews once. onViewCreated runs initData once while visible, and onDestroy puts the old
 * status-bar color back. onDestroyView calls showDialogIfNeeded on the host MainActivity.
 */
package com.am.measure.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.am.measure.activity.MainActivity;
import com.am.measure.services.ShowLimiter;

public abstract class MainActivityFragment extends Fragment {
    private boolean viewInflated = false;
    private boolean dataLoaded = false;

    /**
     * Status-bar color saved before this fragment changed it; null when nothing was changed or it
     * has already been restored.
     */
    private Integer originalStatusBarColor;

    protected View rootView;

    protected abstract int getLayoutId();

    protected abstract void initViews(View rootView);

    protected abstract void initData();

    /**
     * Null leaves the status bar untouched.
     */
    public Integer getStatusBarColor() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Integer color = getStatusBarColor();
        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if (color != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                originalStatusBarColor = window.getStatusBarColor();
                window.setStatusBarColor(color);
            }
        }

        String rootName = MainFragment.class.getCanonicalName();
        String className = getClass().getCanonicalName();
        // Every subclass except MainFragment is counted, keyed by its canonical class name.
        if (!rootName.equals(className)) {
            ShowLimiter.increment(className);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call; later calls return the same rootView. A layout id of 0
        // leaves rootView null, and initViews then receives null.
        if (!viewInflated) {
            if (getLayoutId() != 0) {
                rootView = inflater.inflate(getLayoutId(), container, false);
            }
            initViews(rootView);
            viewInflated = true;
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (originalStatusBarColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Integer color = originalStatusBarColor;
            // Cleared before use, so the color is restored at most once.
            originalStatusBarColor = null;
            Activity activity = getActivity();
            if (activity != null) {
                activity.getWindow().setStatusBarColor(color);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentActivity current = getActivity();
        // Casts the host to MainActivity, so these fragments must live in that activity.
        if (current != null) {
            ((MainActivity) current).showDialogIfNeeded();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs initData only while the user-visible hint is true, and only once per instance.
        if (getUserVisibleHint()) {
            if (!dataLoaded) {
                initData();
                dataLoaded = true;
            }
        }
    }

}

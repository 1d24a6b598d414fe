package com.quavovik.electronic.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment that inflates getLayoutId(), binds its @BindView fields and calls init once the view
 * exists; the binding is released with the view.
 */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    /** The inflated layout, kept while the view exists. */
    protected View rootView;
    private Unbinder mUnbinder;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        rootView = null;
    }

    /**
     * True while the fragment is attached to a living activity, so it may touch its views and host.
     */
    protected boolean isFragmentValid() {
        Activity activity = getActivity();
        return isAdded() && !isDetached() && !isRemoving() && activity != null
                && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Shows the fragment of the given class name in a container of this fragment's view, in place
     * of what it held. A child already added under that name is reused; data, when not null,
     * becomes the arguments of a new one.
     */
    protected void replaceFragment(@IdRes int containerId, String fragmentName, Bundle data) {
        if (fragmentName == null || !isFragmentValid()) return;
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(fragmentName);
        if (fragment == null) {
            fragment = fm.getFragmentFactory().instantiate(requireContext().getClassLoader(), fragmentName);
            if (data != null) fragment.setArguments(data);
        }
        fm.beginTransaction().replace(containerId, fragment, fragmentName).commitAllowingStateLoss();
    }

    protected void showToast(@StringRes int resId) {
        if (getContext() != null) showToast(getString(resId));
    }

    protected void showToast(String text) {
        Context context = getContext();
        if (context == null || TextUtils.isEmpty(text)) return;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    protected void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}

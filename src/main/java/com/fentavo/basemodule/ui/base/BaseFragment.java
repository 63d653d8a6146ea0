/*
 * Base fragment that inflates getViewID without attaching it to the container, binds ButterKnife
 * to that view, then runs initView, setListener and initImmersionBar in that order before
 * returning the view.
 */
package com.fentavo.basemodule.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getViewID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        setListener();
        initImmersionBar();
        return view;
    }

    protected abstract int getViewID();

    protected abstract void initView(View view);

    protected abstract void setListener();

    /**
     * 状态栏设置，子类按需重写
     */
    public void initImmersionBar() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds in onDestroyView because a fragment's view can be destroyed while the fragment
        // itself lives on.
        unbinder.unbind();
    }
}

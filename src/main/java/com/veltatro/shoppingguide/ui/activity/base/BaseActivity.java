package com.veltatro.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds the @Bind fields, keeps the starting intent,
 * then makes the presenter and sets the views, data and listeners up, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        intent = getIntent();
        initPresenter();
        initView(savedInstanceState);
        initData();
        initEvents();
    }

    public abstract int getLayoutId();

    public void initPresenter() {
    }

    public abstract void initView(Bundle savedInstanceState);

    protected void initData() {
    }

    protected void initEvents() {
    }

    @Override
    public void onClick(View v) {
    }
}

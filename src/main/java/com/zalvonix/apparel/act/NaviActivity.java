/*
 * Hosts one fragment named by its class in the intent and builds a shared title bar around it. A
 * fresh start instantiates the fragment with the intent extras as its arguments; a rebuild reuses
 * the fragment the manager restored into the container. The fragment can implement optional
 * interfaces, each tested with instanceof. These let it hook in before and after the layout is
 * set, restyle the title and both buttons, and intercept back. Activity results are passed on to
 * the fragment.
 */
package com.zalvonix.apparel.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.actlink.ActDecorator;
import com.zalvonix.apparel.actlink.NaviLeftListener;
import com.zalvonix.apparel.actlink.NaviLeftText;
import com.zalvonix.apparel.actlink.NaviRightDecorator;
import com.zalvonix.apparel.actlink.NaviRightListener;
import com.zalvonix.apparel.actlink.NaviTitleDecorator;
import com.zalvonix.apparel.frg.TitleFragment;

/**
 * 承载任一页面片段：类名取自 "fragment_name"，Intent 的附加数据作为片段参数；
 * 标题取自片段的 getTitleName()、getTitleId()，否则取 "title"。片段可实现 actlink 中的接口定制标题栏。
 */
public class NaviActivity extends FragmentActivity {

    /**
     * Extra holding the fully qualified fragment class name. It must be set, because instantiate
     * needs a class name.
     */
    public static final String EX_FRAGMENT = "fragment_name";
    /**
     * Title text, used only when the fragment supplies neither a title string nor a title
     * resource.
     */
    public static final String EX_TITLE = "title";

    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a rebuild the manager has already restored the fragment into the container.
        // Finding it here stops a second copy from being created and added.
        fragment = getSupportFragmentManager().findFragmentById(R.id.navi_container);
        if (fragment == null) {
            Bundle args = getIntent().getExtras();
            // A missing extras bundle becomes an empty Bundle, so the fragment always has
            // arguments.
            fragment = Fragment.instantiate(this, getIntent().getStringExtra(EX_FRAGMENT), args == null ? new Bundle() : args);
        }
        // Runs before setContentView, so the hook sees no views from the layout yet.
        if (fragment instanceof ActDecorator) {
            ((ActDecorator) fragment).beforeContentView();
        }
        setContentView(R.layout.act_common);
        initNavigator();
        // An id of 0 means the fragment is not yet in any container. A restored fragment already
        // carries navi_container's id and is not added again.
        if (fragment.getId() == 0) {
            getSupportFragmentManager().beginTransaction().add(R.id.navi_container, fragment).commit();
        }
        // commit is asynchronous, so when this hook runs the fragment's own view may not exist
        // yet. Only the activity layout is sure to exist.
        if (fragment instanceof ActDecorator) {
            ((ActDecorator) fragment).afterContentView();
        }
    }

    private void initNavigator() {
        TextView titleTv = (TextView) findViewById(R.id.navi_title);
        // Title precedence: getTitleName first, then getTitleId when it is non-zero, then the
        // "title" extra. For example, a TitleFragment returning null and 0 shows the extra.
        String title = null;
        if (fragment instanceof TitleFragment) {
            TitleFragment titleFragment = (TitleFragment) fragment;
            title = titleFragment.getTitleName();
            if (title == null && titleFragment.getTitleId() != 0) {
                title = getString(titleFragment.getTitleId());
            }
        }
        titleTv.setText(title != null ? title : getIntent().getStringExtra(EX_TITLE));
        // Called after the text is set, so decorTitle can replace or restyle it.
        if (fragment instanceof NaviTitleDecorator) {
            ((NaviTitleDecorator) fragment).decorTitle(titleTv);
        }

        TextView leftBtn = (TextView) findViewById(R.id.navi_left);
        if (fragment instanceof NaviLeftText) {
            leftBtn.setText(((NaviLeftText) fragment).leftText());
        }
        // The left button goes through onBackPressed, so NaviLeftListener handles both this button
        // and the system back key.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView rightBtn = (TextView) findViewById(R.id.navi_right_txt);
        if (fragment instanceof NaviRightListener) {
            final NaviRightListener listener = (NaviRightListener) fragment;
            // The right button is made visible and wired only for NaviRightListener fragments.
            // Otherwise it keeps whatever the layout sets.
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText(listener.rightText());
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRightClicked(v);
                }
            });
        }
        // Runs after the listener setup, so decorRightBtn has the last word on the button.
        if (fragment instanceof NaviRightDecorator) {
            ((NaviRightDecorator) fragment).decorRightBtn(rightBtn);
        }
    }

    @Override
    public void onBackPressed() {
        // A true return consumes the back action. false lets the activity handle it as usual.
        if (fragment instanceof NaviLeftListener && ((NaviLeftListener) fragment).onLeftClicked()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 片段以本活动启动其它页面，结果交回片段
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Shows four tab fragments in one container below a tab bar built from three parallel arrays:
 * fragment classes, labels and icons. selectTab detaches the visible fragment, then attaches the
 * chosen one or adds it the first time. Each fragment is tagged with its class name, so onCreate
 * can find it again after the activity is rebuilt. The intent extra picks the first tab, a later
 * intent can switch tabs, and activity results go to every tab fragment created so far.
 */
package com.zalvonix.apparel.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonix.apparel.AppConsts;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.frg.main.HomePageFrg;
import com.zalvonix.apparel.frg.main.OrderFrg;
import com.zalvonix.apparel.frg.main.PersonalFrg;
import com.zalvonix.apparel.frg.main.ShopcartFrg;

/**
 * 主页：首页、订单、购物车、我的四个标签；"index" 附加数据选中其中一个（2 为购物车）
 */
public class MainActivity extends FragmentActivity {

    /**
     * 各标签的页面
     */
    private static final Class<?>[] TAB_FRAGMENTS = {HomePageFrg.class, OrderFrg.class, ShopcartFrg.class, PersonalFrg.class};
    /**
     * Labels and icons must keep the same order and length as TAB_FRAGMENTS, because one index i
     * reads all three arrays.
     */
    private static final int[] TAB_LABELS = {R.string.homepage, R.string.order, R.string.shopcart, R.string.personal};
    private static final int[] TAB_ICONS = {R.drawable.tab_home, R.drawable.tab_order, R.drawable.tab_cart, R.drawable.tab_personal};

    /**
     * Filled lazily: an entry stays null until its tab is first selected or its fragment is
     * restored by tag in onCreate.
     */
    private final Fragment[] fragments = new Fragment[TAB_FRAGMENTS.length];
    private final View[] tabs = new View[TAB_FRAGMENTS.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab call has nothing to detach.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        ViewGroup tabBar = (ViewGroup) findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i] = getLayoutInflater().inflate(R.layout.cell_maintab, tabBar, false);
            ((ImageView) tabs[i].findViewById(R.id.tab_image)).setImageResource(TAB_ICONS[i]);
            ((TextView) tabs[i].findViewById(R.id.tab_label)).setText(TAB_LABELS[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            tabBar.addView(tabs[i]);
            // 重建时（如转屏）FragmentManager 已恢复各标签页，按标签找回，未分离的那个就是当前页
            fragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_FRAGMENTS[i].getName());
            if (fragments[i] != null && !fragments[i].isDetached()) {
                current = i;
                tabs[i].setSelected(true);
            }
        }
        // Only a fresh start gets here, since a rebuild has already set current from the restored
        // fragments. A missing extra opens tab 0.
        if (current < 0) {
            selectTab(getIntent().getIntExtra(AppConsts.EX_INDEX, 0));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Defaulting to current turns an intent without the extra into a no-op, because selectTab
        // returns at once for the index already shown.
        selectTab(intent.getIntExtra(AppConsts.EX_INDEX, current));
    }

    public void selectTab(int index) {
        // Tapping the visible tab again changes nothing and commits no transaction.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            // detach keeps the fragment in the manager but drops its view. The fragment keeps its
            // state, and isDetached later tells the hidden tabs from the shown one.
            ft.detach(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = Fragment.instantiate(this, TAB_FRAGMENTS[index].getName());
            // The tag is the same class name that onCreate passes to findFragmentByTag.
            ft.add(R.id.realtabcontent, fragments[index], TAB_FRAGMENTS[index].getName());
        } else {
            ft.attach(fragments[index]);
        }
        ft.commit();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    /**
     * 标签页以本活动启动其它页面，结果交回各标签页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every created tab receives every result, so request codes must not clash between tabs.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}

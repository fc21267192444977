/*
 * Pages one full-bleed ImageView per address in a caller-owned list, loading each image through
 * Universal Image Loader's shared instance. A tap reports that page's index to the listener.
 */
package com.zalvonix.apparel.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 广告条的页：每页一张图，地址取自给定的列表（调用者就地改动列表后 notifyDataSetChanged）
 */
public class BannerAdapter extends PagerAdapter {

    public interface BannerListener {
        void OnItemClick(int pos);
    }

    private final List<String> urls;
    /**
     * Set through setListener before any page is tapped, because the click handler calls it
     * directly.
     */
    private BannerListener listener;

    public BannerAdapter(List<String> urls) {
        this.urls = urls;
    }

    /**
     * Returns this, so it can be chained onto the constructor.
     */
    public BannerAdapter setListener(BannerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the ImageView that instantiateItem returned.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(urls.get(position), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the page is built. POSITION_NONE rebuilds pages after
                // a refill, so the index stays in step with the list.
                listener.OnItemClick(position);
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 列表重填后所有页都重建
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

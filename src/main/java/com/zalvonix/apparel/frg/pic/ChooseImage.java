/*
 * Lets the user pick local images from a grid. loadImages fills images from the media store before
 * the adapter is built. Each tap toggles an item in chosen, and the grid redraws to show the tick
 * marks. The navigation bar's Done button returns chosen with RESULT_OK and closes the activity.
 */
package com.zalvonix.apparel.frg.pic;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.actlink.NaviRightListener;
import com.zalvonix.apparel.frg.TitleFragment;
import com.zalvonix.util.ToastUtil;

import java.util.ArrayList;

/**
 * 从相册选图：最多 "max" 张，完成后以 JSON 数组 "images" 交回
 */
public class ChooseImage extends TitleFragment implements NaviRightListener {

    /**
     * Holds every image path from the media store. chosen holds references to items from this
     * list, and ImageItem does not override equals, so contains and remove compare by identity.
     */
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> chosen = new ArrayList<>();
    private int max;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_pick_pictures, container, false);
        // Defaults to 9 when the argument is absent, but getArguments itself must not be null.
        max = getArguments().getInt("max", 9);
        loadImages();
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // Recycled cells are reused, and both the image and the tick are set on every
                    // call, so a reused cell never shows another item's state.
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.cell_image_pick, parent, false);
                }
                ImageItem item = images.get(position);
                // The media store column holds a plain file path, so the file scheme is added for
                // the image loader.
                ImageLoader.getInstance().displayImage("file://" + item.getImagePath(), (ImageView) convertView.findViewById(R.id.image));
                convertView.findViewById(R.id.isselected).setVisibility(chosen.contains(item) ? View.VISIBLE : View.GONE);
                return convertView;
            }
        };
        GridView grid = (GridView) rootView.findViewById(R.id.image_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = images.get(position);
                // Tapping a chosen item always unselects it, even at the limit. A new item is
                // added only while fewer than max are chosen; with max 9, for example, a tenth new
                // tap shows the toast instead.
                if (chosen.contains(item)) {
                    chosen.remove(item);
                } else if (chosen.size() < max) {
                    chosen.add(item);
                } else {
                    ToastUtil.show("最多选择 " + max + " 张");
                }
                adapter.notifyDataSetChanged();
            }
        });
        return rootView;
    }

    private void loadImages() {
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            ImageItem item = new ImageItem();
            item.setImagePath(cursor.getString(0));
            images.add(item);
        }
        cursor.close();
    }

    @Override
    public int rightText() {
        return R.string.done;
    }

    @Override
    public void onRightClicked(View v) {
        Intent data = new Intent();
        // fastjson builds an array of objects from each item's getters, in the order the items
        // were tapped.
        data.putExtra("images", JSON.toJSONString(chosen));
        act.setResult(Activity.RESULT_OK, data);
        act.finish();
    }
}

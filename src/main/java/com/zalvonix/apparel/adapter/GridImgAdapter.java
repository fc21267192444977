/*
 * Backs a grid of picked images followed by one add tile. getCount caches the image count in
 * realCount and adds the tile while that count is below maxCount. getView treats each position at
 * or past realCount as the tile, so getCount must run before getView. Image cells decode a square
 * bitmap on the shared executor and post it back, using the view tag to drop stale results. Taps
 * go to the add and delete listeners, which must be set before a matching cell is tapped.
 */
package com.zalvonix.apparel.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalvonix.apparel.GlobalBeans;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.frg.pic.ImageItem;
import com.zalvonix.util.BitmapUtil;
import com.zalvonix.util.FormatUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * <p>Title:GridImgAdapter.java</p>
 * 
 * <p>Description:图片选择adapter</p>
 *
 */

public class GridImgAdapter extends BaseAdapter {

	/**
	 * Pixel sizes converted from dips: a 90dp image, which is also the decode size, inside a 100dp
	 * square cell.
	 */
	private static final int IMG_SIZE = FormatUtil.pixOfDip(90);
	private static final int CELL_SPACE = FormatUtil.pixOfDip(100);

	private final Activity act;
	private final List<ImageItem> imgItems;
	private final ExecutorService exeService;
	
	private AddImageListencer addImageListencer;

	private DelImageListencer delImageListencer;

	/**
	 * maxCount caps the grid (default 9); realCount is the image count from the last getCount
	 * call.
	 */
	private int maxCount = 9;
	private int realCount = 0;

	public GridImgAdapter(Activity act, List<ImageItem> imgList) {
		this.act = act;
		this.imgItems = imgList;
		exeService = GlobalBeans.getSelf().getExecutorService();
	}

	public GridImgAdapter setDelImageListencer(
			DelImageListencer delImageListencer) {
		this.delImageListencer = delImageListencer;
		return this;
	}

	public GridImgAdapter setAddImageListencer(
			AddImageListencer addImageListencer) {
		this.addImageListencer = addImageListencer;
		return this;
	}

	public GridImgAdapter setMaxSize(int max) {
		this.maxCount = max;
		return this;
	}

	@Override
	public int getCount() {
		// Example: 3 images with maxCount 9 give 4 cells, cell 3 being the add tile; 9 images give
		// 9 cells and no tile.
		realCount = realCount();
		return realCount < maxCount ? realCount + 1 : realCount;
	}

	private int realCount() {
		return imgItems != null ? imgItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(act).inflate(
					R.layout.add_image_hlv, null);
			// Only newly inflated views get the fixed cell size here.
			convertView.setLayoutParams(new AbsListView.LayoutParams(CELL_SPACE,
					CELL_SPACE));
		}
		final ImageView imgView = (ImageView) convertView
				.findViewById(R.id.image);
		imgView.getLayoutParams().width = IMG_SIZE;
		imgView.getLayoutParams().height = IMG_SIZE;

		View delView = convertView.findViewById(R.id.del);
		if (position >= realCount) {
			delView.setVisibility(View.GONE);
			// A null tag makes any pending decode for this view discard its bitmap.
			imgView.setTag(null);
			imgView.setImageResource(R.mipmap.add_store_image);
			imgView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addImageListencer.addImageClicked();
				}
			});
		} else {
			// Clear the old bitmap and tap handler so a recycled view stays blank until its decode
			// arrives.
			imgView.setImageResource(0);
			imgView.setOnClickListener(null);
			ImageItem item = imgItems.get(position);
			String url = item.getThumbnailPath();
			// Prefer the thumbnail, and fall back to the full image path.
			if(url == null){
				url = item.getImagePath();
			}
			loadImage(imgView, url);

			delView.setVisibility(View.VISIBLE);
			delView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is set again on each bind, so delete reports the position this
					// view was last bound to.
					delImage(position);
				}
			});
		}
		return convertView;
	}

	protected void delImage(final int position) {
		delImageListencer.delImageAtPostion(position);
	}

	private void loadImage(final ImageView iv, final String path) {
		if (path != null) {
			iv.setTag(path);
			exeService.execute(new Runnable() {
				@Override
				public void run() {
					final Bitmap bm = BitmapUtil.decodeSquare(path, IMG_SIZE);
					setImageBitmap(iv, path, bm);
				}
			});
		}
	}

	private void setImageBitmap(final ImageView iv, final String path,
			final Bitmap bm) {
		iv.post(new Runnable() {
			@Override
			public void run() {
				// Example: if the view was rebound from a.jpg to b.jpg before a.jpg finished
				// decoding, the tag now reads b.jpg and the a.jpg bitmap is dropped.
				if (path.equals(iv.getTag())) {
					iv.setImageBitmap(bm);
				}
			}
		});
	}

	public interface DelImageListencer {

		void delImageAtPostion(int position);
	}

	public interface AddImageListencer {
		void addImageClicked();
	}
}

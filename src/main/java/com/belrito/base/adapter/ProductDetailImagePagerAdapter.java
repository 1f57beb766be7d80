/*
 * Pages through a product's media. Each page is an ImageView made on demand, loaded by Glide,
 * added to the pager's container and removed again in destroyItem. Because the view itself is the
 * page key returned by instantiateItem, isViewFromObject compares identity. The media list is the
 * product's own, read once when the adapter is built.
 */
package com.belrito.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.data.Product;
import com.belrito.base.activity.Theme2ShowPhotoActivity;
import com.belrito.base.model.Media;
import com.bumptech.glide.Glide;

import java.util.List;

/** One page per media item of the product, each an image loaded from the media's URL; a tap shows it full screen. */
public class ProductDetailImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<Media> mediaList;
    /** True shows the whole image (fit), false fills the page (crop). */
    public final boolean fitImage;

    /**
     * context must be an Activity, because a tap casts it to call startActivityForResult.
     */
    public ProductDetailImagePagerAdapter(Context context, Product product, boolean fitImage) {
        this.context = context;
        // Held as given; a null list gives zero pages.
        this.mediaList = product.media;
        this.fitImage = fitImage;
    }

    @Override
    public int getCount() {
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so the pager matches pages by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(fitImage ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(mediaList.get(position).getUrl()).into(imageView);
        // A tap opens the photo full screen; its result brings the pager back to the photo's page.
        imageView.setOnClickListener(v -> ((Activity) context).startActivityForResult(new Intent(context, Theme2ShowPhotoActivity.class)
                .putExtra("photoUrl", mediaList.get(position).getUrl()).putExtra("position", position), Theme2ShowPhotoActivity.REQUEST_CODE));
        // The page has to be added to the container here; the pager does not add it.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}

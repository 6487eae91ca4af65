/*
 * Image view that loads URLs through Glide after converting them with URLConvert.convertImgUrl,
 * optionally cropped to a circle or given rounded corners. It can also resize itself to fit an
 * image's aspect ratio. The instance setImageUrl methods and the data-binding adapters all end in
 * the four-argument static setImageUrl. bindData and setMatchWidthUrl size the view through
 * setSize, using either dimensions from the caller or, when none are given, the loaded drawable's
 * intrinsic size. setBlurImageUrl works on any ImageView and sets a blurred copy of the image as
 * its background.
 */
package com.cyvedor.gurus.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyvedor.gurus.http.URLConvert;
import com.cyvedor.libcommon.utils.AdaptScreenUtils;
import com.cyvedor.libcommon.utils.ScreenUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class DBImageView extends AppCompatImageView {

    public DBImageView(Context context) {
        super(context);
    }

    public DBImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DBImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String url) {
        setImageUrl(this, url, false);
    }

    public void setImageUrl(String url, boolean circle) {
        setImageUrl(this, url, circle);
    }

    /**
     * Binding adapter for imgUrl plus circle; corner is passed as 0, which means no rounding.
     */
    @BindingAdapter(value = {"imgUrl", "circle"})
    public static void setImageUrl(DBImageView imageView, String url, boolean circle) {
        setImageUrl(imageView, url, circle, 0);
    }

    @BindingAdapter(value = {"imgUrl", "circle", "corner"})
    public static void setImageUrl(DBImageView imageView, String url, boolean circle, int corner) {
        final RequestBuilder<Drawable> builder = Glide.with(imageView).load(URLConvert.convertImgUrl(url));
        // circle takes precedence over corner. corner is given in pt, converted to pixels, and
        // rounds every corner with zero margin.
        if (circle) {
            builder.transform(new CircleCrop());
        } else if (corner > 0) {
            builder.transform(new RoundedCornersTransformation(AdaptScreenUtils.pt2Px(corner), 0));
        }
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // Only explicit pixel sizes pass this check: MATCH_PARENT and WRAP_CONTENT are negative,
        // so for such views Glide sizes the image from the view.
        if (lp != null && lp.width > 0 && lp.height > 0) {
            builder.override(lp.width, lp.height);
        }
        builder.into(imageView);
    }

    public static void setBlurImageUrl(ImageView imageView, String url, int size) {
        // A null or empty URL starts no load and leaves the background unchanged.
        if (!TextUtils.isEmpty(url)) {
            // override(size) requests a square size-by-size image, which is blurred and set as the
            // view's background rather than its image content, with no transition.
            Glide.with(imageView).load(URLConvert.convertImgUrl(url))
                    .override(size)
                    .transform(new BlurTransformation())
                    .dontAnimate()
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            imageView.setBackground(resource);
                        }
                    });
        }
    }

    /**
     * 动态加载宽高
     *
     * @param marginLeft 左边距
     */
    public void bindData(int width, int height, int marginLeft, String url) {
        bindData(width, height, marginLeft, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), url);
    }

    /**
     * 动态加载宽高
     *
     * @param marginLeft 左边距
     */
    public void bindData(int width, int height, int marginLeft, int maxWidth, int maxHeight, String url) {
        // When both sizes are known, the view is sized before loading. Otherwise the drawable is
        // fetched first and its intrinsic size drives setSize, so the layout changes only when the
        // image arrives.
        if (width > 0 && height > 0) {
            setSize(width, height, marginLeft, maxWidth, maxHeight);
            setImageUrl(this, url, false);
        } else {
            Glide.with(this).load(URLConvert.convertImgUrl(url))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            int drawableHeight = resource.getIntrinsicHeight();
                            int drawableWidth = resource.getIntrinsicWidth();
                            setSize(drawableWidth, drawableHeight, marginLeft, maxWidth, maxHeight);
                            setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * Fits the image inside maxWidth by maxHeight while keeping its aspect ratio: wider images
     * take the full width, others the full height. For example, 1000x500 with maxWidth 1080 gives
     * a factor of 0.926 and a height of 540, and 600x900 with maxHeight 1920 gives a factor of
     * 0.469 and a width of 1280.
     */
    private void setSize(int drawableWidth, int drawableHeight, int marginLeft, int maxWidth, int maxHeight) {
        if (drawableWidth > drawableHeight) {
            float dValue = drawableWidth * 1.0f / maxWidth;
            maxHeight = (int) (drawableHeight / dValue);
        } else {
            float dValue = drawableHeight * 1.0f / maxHeight;
            maxWidth = (int) (drawableWidth / dValue);
        }
        // Falls back to new MATCH_PARENT/WRAP_CONTENT params when the view has none yet; both
        // sizes are overwritten just below.
        ViewGroup.LayoutParams lp = getLayoutParams() != null ? getLayoutParams() : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = maxWidth;
        lp.height = maxHeight;
        // Only images taller than they are wide get the left margin, converted from pt; square and
        // wide images get 0, and other layout param types keep their margins.
        if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).leftMargin = drawableHeight > drawableWidth ? AdaptScreenUtils.pt2Px(marginLeft) : 0;
        } else if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).leftMargin = drawableHeight > drawableWidth ? AdaptScreenUtils.pt2Px(marginLeft) : 0;
        }
        setLayoutParams(lp);
    }

    public void setMatchWidthUrl(String url) {
        // A null or empty URL starts no load.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(URLConvert.convertImgUrl(url))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            int drawableHeight = resource.getIntrinsicHeight();
                            int maxWidth = ScreenUtils.getScreenWidth();
                            // Passing the screen width as both the image width and maxWidth makes
                            // the scale factor 1. On a 1080-wide screen a 600-high image becomes
                            // 1080x600, and a 1500-high one takes the else branch with factor 1,
                            // giving 1080x1500.
                            setSize(maxWidth, drawableHeight, 0, maxWidth, drawableHeight);
                            setImageDrawable(resource);
                        }
                    });
        }
    }

}

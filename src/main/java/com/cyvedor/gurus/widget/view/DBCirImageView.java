/*
 * Circular image view that data binding can fill from an imgUrl attribute by loading it through
 * Glide.
 */
package com.cyvedor.gurus.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.cyvedor.gurus.http.URLConvert;
import com.cyvedor.libcommon.view.CircleImageView;

public class DBCirImageView extends CircleImageView {

    public DBCirImageView(Context context) {
        super(context);
    }

    public DBCirImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DBCirImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each binding passes the URL through URLConvert.convertImgUrl and starts a new Glide load
     * into this view, without any transformation or size override.
     */
    @BindingAdapter(value = "imgUrl")
    public static void setImageUrl(DBCirImageView imageView, String url) {
        Glide.with(imageView)
                .load(URLConvert.convertImgUrl(url))
                .into(imageView);

    }
}

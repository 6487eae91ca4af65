/*
 * Inflates the share panel. setInfo stores the title, link and image address that every action
 * reads, so call it before the user taps. Each platform button builds a new OnekeyShare for its
 * platform name and shows it, and copy puts the link on the clipboard. After either action,
 * notifyListener calls onClick if a listener is set.
 */
package com.cyvedor.gurus.widget.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.databinding.LayoutShareBinding;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Share panel: copy the link or share to a platform. The listener is told after every action.
 */
public class ShareLayout extends FrameLayout {
    private final LayoutShareBinding mBinding;
    private String mTitle;
    private String mUrl;
    private String mImgUrl;
    private OnClickShareListener mListener;

    public ShareLayout(Context context) {
        // Delegates with no attributes, so both constructors set up the same bindings and click
        // handlers.
        this(context, null);
    }

    public ShareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutShareBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.shareWechat.setOnClickListener(v -> share("微信"));
        mBinding.shareFriend.setOnClickListener(v -> share("朋友圈"));
        mBinding.shareWeibo.setOnClickListener(v -> share("微博"));
        mBinding.shareQq.setOnClickListener(v -> share("QQ"));
        mBinding.shareQqZone.setOnClickListener(v -> share("QQ空间"));
        mBinding.copyLink.setOnClickListener(this::copyLink);
    }

    public void setInfo(String title, String url, String imgUrl) {
        mTitle = title;
        mUrl = url;
        mImgUrl = imgUrl;
    }

    public void setListener(OnClickShareListener listener) {
        mListener = listener;
    }

    private void copyLink(View v) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // mTitle is the clip's label and mUrl its text; both are null until setInfo is called.
        clipboard.setPrimaryClip(ClipData.newPlainText(mTitle, mUrl));
        ToastProxy.showShort("链接已复制");
        notifyListener();
    }

    private void share(String platform) {
        OnekeyShare share = new OnekeyShare();
        share.setPlatform(platform);
        share.setTitle(mTitle);
        share.setUrl(mUrl);
        share.setImageUrl(mImgUrl);
        // The listener is told right after the share UI is shown, not when sharing finishes or is
        // cancelled.
        share.show(getContext());
        notifyListener();
    }

    private void notifyListener() {
        if (mListener != null) {
            mListener.onClick();
        }
    }

    public interface OnClickShareListener {
        void onClick();
    }
}

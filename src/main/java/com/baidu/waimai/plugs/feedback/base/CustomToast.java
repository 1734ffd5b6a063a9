/*
 * Builds a centered Toast from a fixed layout holding a title text and a content area, which shows
 * either an icon or a layout the caller supplies. The shorter constructors all funnel into the
 * four-argument one, which inflates the layout, looks up the three views and then runs init. init
 * fills the content area first and the text last. show works only when construction got as far as
 * creating the Toast, and getContentView exposes the inflated custom layout so callers can fill it
 * before showing.
 */
package com.baidu.waimai.plugs.feedback.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.waimai.plugs.feedback.R;

/**
 * 自定义的Toast
 */
public class CustomToast {

	private static final int layout = R.layout.global_toast_custom;

	// Toast的内容
	private static final int contentId = R.id.toast_content;

	// 图标
	private static final int iconId = R.id.toast_icon;

	// 文字信息
	private static final int infoTextId = R.id.toast_title;

	private Context mContext;

	private CharSequence mInfoText;
	private int mIconRId;
	private int mContentRId;

	// 外部layout填充器
	private LayoutInflater mInflater;

	// 最终Toast显示的内容
	private View mVcontentView = null;

	private Toast mToast;

	private LinearLayout mVtoastContent;

	private TextView mVtoastInfoText;

	private ImageView mVtoastIcon;


	public CustomToast(Context context, int infoTextResID) {
		this(context, context.getText(infoTextResID));
	}
	/**
	 * With no icon and no custom layout the content area is hidden and only the text shows; for
	 * example, new CustomToast(ctx, "Saved") displays just that word.
	 */
	public CustomToast(Context context, CharSequence infoText) {
		this(context, 0, infoText);
	}

	public CustomToast(Context context, int iconRId, CharSequence infoText) {
		this(context, 0, iconRId, infoText);
	}

	/**
	 * If context is null, no inflater is found or the toast can't be built, the object is left
	 * unbuilt and show() does nothing because mToast stays null.
	 */
	public CustomToast(Context context, int contentRid, int iconRId,
					   CharSequence infoText) {
		if (context == null) {
			return;
		}
		mContext = context;

		mInflater = LayoutInflater.from(mContext);

		if (mInflater == null) {
			return;
		}

		mContentRId = contentRid;
		mIconRId = iconRId;
		mInfoText = infoText;

		View view = null;
		try {
			view = mInflater.inflate(layout, null);
			mToast = new Toast(mContext);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.setView(view);

		mVtoastContent = view.findViewById(contentId);
		mVtoastInfoText = view.findViewById(infoTextId);
		mVtoastIcon = view.findViewById(iconId);

		init();
	}

	private boolean contentLayoutInit() {
		boolean init = false;
		if (mContentRId != 0 && mInflater != null) {
			// A custom layout takes priority over the icon: the icon is hidden and the inflated
			// view is appended to the content area, whose visibility is left as the layout sets
			// it.
			mVcontentView = mInflater.inflate(mContentRId, null);
			mVtoastIcon.setVisibility(View.GONE);
			mVtoastContent.addView(mVcontentView);
			init = true;
		}
		return init;
	}

	/**
	 * Runs only when no custom layout was added: an icon id of 0 hides the whole content area,
	 * otherwise the icon is set and the area is made visible.
	 */
	private void iconInit(boolean contentInit) {
		if (!contentInit) {
			if (mIconRId == 0) {
				mVtoastContent.setVisibility(View.GONE);
			} else {
				mVtoastIcon.setImageResource(mIconRId);
				mVtoastContent.setVisibility(View.VISIBLE);
			}
		}
	}

	private void infoTextInit() {
		// Null or empty text hides the title view instead of leaving a blank line.
		if (!TextUtils.isEmpty(mInfoText)) {
			mVtoastInfoText.setText(mInfoText);
		} else {
			mVtoastInfoText.setVisibility(View.GONE);
		}
	}

	public View getContentView() {
		// Null unless a custom layout id was passed to the constructor.
		return mVcontentView;
	}

	public void show(int duration) {
		if (mToast != null) {
			mToast.setDuration(duration);
			mToast.show();
		}
	}

	public void show() {
		show(Toast.LENGTH_SHORT);
	}

	private void init() {
		if (mContext == null) {
			return;
		}
		// Order matters, because iconInit needs to know whether a custom layout has already taken
		// the content area.
		boolean contentViewInit = contentLayoutInit();
		iconInit(contentViewInit);
		infoTextInit();
	}
}

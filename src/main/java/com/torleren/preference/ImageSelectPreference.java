/*
 * Preference row that shows a head image and lets the user pick a new one through
 * CropPictureImportFragment. A click adds that fragment under FRAGMENT_TAG through the manager
 * given to attachFragmentManager, and its result callback stores the picked Uri and calls
 * notifyChanged, which binds the row again so loadHeadImage shows the local Uri ahead of the
 * remote headUrl. The picked Uri is saved in a Bundle keyed by the preference key, and
 * attachFragmentManager looks the fragment up by tag again to reconnect its callback to this
 * instance.
 */
package com.torleren.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_base.R;
import com.torleren.util.glide.GlideExtensionsKt;
import com.torleren.util.mediaStore.picture.CropPictureImportFragment;
import com.torleren.viewModel.ImageViewBindingKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public class ImageSelectPreference extends Preference {

	/**
	 * Null until an image has been picked or restored from saved state.
	 */
	@Nullable
	public Uri getImageUri() {
		return imageUri;
	}

	private Uri imageUri;

	/**
	 * Must be set through attachFragmentManager before the first click, since onClick begins its
	 * transaction on it.
	 */
	private FragmentManager fragmentManager;

	public void attachFragmentManager(FragmentManager fm) {
		this.fragmentManager = fm;
		CropPictureImportFragment fragment = (CropPictureImportFragment) fm.findFragmentByTag(FRAGMENT_TAG);
		// Reconnects the result callback of a crop fragment already attached under FRAGMENT_TAG,
		// such as after the activity is recreated, so its result still reaches this preference.
		if (fragment != null) {
			fragment.setResultCallback((Function1<Uri, Unit>) uri -> setImageUri(uri));
		}
	}

	public ImageSelectPreference(Context context) {
		this(context, null);
	}

	public ImageSelectPreference(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ImageSelectPreference(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	public ImageSelectPreference(Context context,
								 AttributeSet attrs,
								 @AttrRes
										 int defStyleAttr,
								 @StyleRes
										 int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		setLayoutResource(R.layout.preference_image_select);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageSelectPreference, defStyleAttr, defStyleRes);
		int defaultHeadIcon = R.styleable.ImageSelectPreference_defaultHeadIcon;
		// Without the defaultHeadIcon attribute defaultHead stays null, and the image load then
		// has no placeholder or error drawable.
		if (a.hasValue(defaultHeadIcon)) {
			defaultHead = ContextCompat.getDrawable(context, a.getResourceId(defaultHeadIcon, 0));
		}
		a.recycle();
	}


	private Drawable defaultHead;
	private String headUrl;


	/**
	 * 设置用户头像<br/>
	 * 该方法只处理回显信息(如果设置了uri, 显示uri信息, 否则显示headUrl信息).<br/>
	 */
	private void loadHeadImage(ImageView person_account_head) {
		(imageUri == null ? GlideExtensionsKt.requestManagerFor(person_account_head).load(ImageViewBindingKt.normalizeUrl(headUrl))
				.diskCacheStrategy(DiskCacheStrategy.ALL) : GlideExtensionsKt.requestManagerFor(person_account_head).load(imageUri).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
				.placeholder(defaultHead).error(defaultHead).into(person_account_head);
	}

	/**
	 * 请设置头像url<br/>
	 * 现在支持加载网络和获取本地头像, 优先获取本地头像.<br/>
	 *
	 * @param headUrl 头像地址
	 */
	public void setHeadUrl(String headUrl) {
		// Only stores the URL and binds the row again; while a local Uri is set, this URL is not
		// shown.
		this.headUrl = headUrl;
		notifyChanged();
	}

	private Unit setImageUri(Uri imageUri) {
		this.imageUri = imageUri;
		notifyChanged();
		return Unit.INSTANCE;
	}

	@Override
	public void onBindViewHolder(PreferenceViewHolder holder) {
		super.onBindViewHolder(holder);

		ImageView ivHead = (ImageView) holder.findViewById(R.id.iv_imageSelect_head);

		loadHeadImage(ivHead);
	}

	private static final String FRAGMENT_TAG = "KW_ImageSelectPre";

	private Unit applyImageUri(Uri uri) {
		this.imageUri = uri;
		notifyChanged();

		return Unit.INSTANCE;
	}

	@Override
	public void onClick() {
		// Each click creates and adds a new fragment under FRAGMENT_TAG; its callback goes through
		// applyImageUri, which has the same effect as setImageUri.
		CropPictureImportFragment cropPictureImportFragment = CropPictureImportFragment.newInstance(0);
		cropPictureImportFragment.setResultCallback((Function1<Uri, Unit>) uri -> applyImageUri(uri));
		// 添加到activity上
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		VdsAgent.onFragmentTransactionAdd(fragmentTransaction, cropPictureImportFragment, FRAGMENT_TAG, fragmentTransaction.add(cropPictureImportFragment, FRAGMENT_TAG));

		// commit() schedules the add, so the picker appears after this method has returned.
		fragmentTransaction.commit();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			super.onRestoreInstanceState(bundle.getParcelable("super"));
			// The Uri is read back under the preference key, the key onSaveInstanceState wrote it
			// under; states that are not a Bundle go straight to super.
			imageUri = bundle.getParcelable(getKey());
		} else {
			super.onRestoreInstanceState(state);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		final Bundle bundle = new Bundle();
		// The super state is nested under "super" so onRestoreInstanceState can unwrap it before
		// reading the Uri.
		bundle.putParcelable("super", super.onSaveInstanceState());
		bundle.putParcelable(getKey(), imageUri);
		return bundle;
	}

}

/*
 * Category file screen reached through its ARouter path. It reads the title and category type from
 * the launching intent, loads that category's files with FileListLoader, and binds them under the
 * title as type 2. Each fragment factory gives its page a bundle with the position and the
 * category type: createFragment builds a grid page and createOtherFragment builds a vertical list.
 */
package app.cleaner;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Route(path = "/space_file/category")
public final class SpaceFileCategoryPage extends SpaceFileTabActivity {
	public String title2 = "";
	public Integer categoryType;
	
	/**
	 * Loader callback: it throws if data is null, otherwise it binds the data under the current
	 * title with type 2.
	 */
	public static final void onListLoaded(SpaceFileCategoryPage activity, List data) {
		Objects.requireNonNull(data);
		activity.bindData(activity.getTitle_2(), 2, data);
	}
	
	@Override
	public SpaceFileBaseFragment createOtherFragment(int position, String title, int type, List<? extends FileItem> data, SyncDispatcher listener) {
		VerticalSpaceFileListFragment fragment = new VerticalSpaceFileListFragment(title, type, (ArrayList) data, listener);
		Bundle arg = new Bundle();
		arg.putInt("CM_POSITION", position);
		arg.putInt("category_type", this.categoryType);
		fragment.setArguments(arg);
		return fragment;
	}
	
	public final void setTitle(String title) {
		title2 = title;
	}
	
	@Override
	public int getStayDuration() {
		int result;
		// Returns 1 only for category types 2, 8 and 20; a null type or any other value gives 0.
		if ((categoryType != null && categoryType == 2) || (categoryType != null && categoryType == 8) || (categoryType != null && categoryType == 20)) {
			result = 1;
		} else {
			result = 0;
		}
		return result;
	}
	
	@Override
	public void reportPvShow() {
	}
	
	@Override
	public String reportPvLeave() {
		// requireNonNull throws if the intent carries no title extra, while an empty title falls
		// back to the fixed default text.
		String titleText = getIntent().getStringExtra("title_txt");
		Objects.requireNonNull(titleText);
		title2 = titleText;
		CharSequence titleChars = (CharSequence) title2;
		boolean isEmpty;
		if (titleChars != null && titleChars.length() != 0) {
			isEmpty = false;
		} else {
			isEmpty = true;
		}
		if (isEmpty) {
			titleText = "我的文件";
		} else {
			titleText = title2;
		}
		this.title2 = titleText;
		// The type defaults to 2 when the intent has no category extra; reportPvDestroy and both
		// fragment factories read this field.
		categoryType = getIntent().getIntExtra("category_type", 2);
		return title2;
	}
	
	@Override
	public String getPageName() {
		return "space_category_file";
	}
	
	@Override
	public void reportPvDestroy() {
		FileListLoader loader = new FileListLoader((data) -> {
			onListLoaded(this, data);
		});
		loader.setType(categoryType);
		loader.start();
	}
	
	public final String getTitle_2() {
		return title2;
	}
	
	@Override
	public void getLifeDuration() {
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public SpaceFileBaseFragment createFragment(int position, String title, int type, List<? extends FileItem> data, SyncDispatcher listener) {
		GridSpaceFileFragment fragment = new GridSpaceFileFragment(title, type, (ArrayList) data, listener);
		Bundle arg = new Bundle();
		arg.putInt("CM_POSITION", position);
		arg.putInt("category_type", this.categoryType);
		fragment.setArguments(arg);
		return fragment;
	}
	
	public SpaceFileCategoryPage() {
	}
}
